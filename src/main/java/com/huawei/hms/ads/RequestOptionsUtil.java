/*
 * Merges the caller's request options with the global defaults from AdsManager, one field at a
 * time.
 */
package com.huawei.hms.ads;

import android.text.TextUtils;

public class RequestOptionsUtil {

    /**
     * A null argument returns the defaults object itself. Otherwise each unset field is filled
     * from the defaults through a builder made from the options, and the built result is returned.
     */
    public static RequestOptions fillWithDefaults(RequestOptions options) {
        RequestOptions defaultOptions = AdsManager.getInstance().getRequestOptions();
        if (options == null) {
            return defaultOptions;
        }
        RequestOptions.Builder builder = options.toBuilder();
        // Whether classification is unset is tested on the raw getter, but the default is read
        // through the regular getter.
        if (options.getRawAdContentClassification() == null) {
            builder.setAdContentClassification(defaultOptions.getAdContentClassification());
        }
        if (options.getTagForUnderAgeOfPromise() == null) {
            builder.setTagForUnderAgeOfPromise(defaultOptions.getTagForUnderAgeOfPromise());
        }
        if (options.getTagForChildProtection() == null) {
            builder.setTagForChildProtection(defaultOptions.getTagForChildProtection());
        }
        if (options.getNonPersonalizedAd() == null) {
            builder.setNonPersonalizedAd(defaultOptions.getNonPersonalizedAd());
        }
        if (options.getAppLang() == null) {
            builder.setAppLang(defaultOptions.getAppLang());
        }
        if (options.getAppCountry() == null) {
            builder.setAppCountry(defaultOptions.getAppCountry());
        }
        if (options.getApp() == null) {
            builder.setApp(defaultOptions.getApp());
        }
        // Location is tested for null through getRequestLocation, but the default comes from
        // isRequestLocation.
        if (options.getRequestLocation() == null) {
            builder.setRequestLocation(defaultOptions.isRequestLocation());
        }
        // Consent is the only field where an empty string also counts as unset.
        if (TextUtils.isEmpty(options.getConsent())) {
            builder.setConsent(defaultOptions.getConsent());
        }
        options = builder.build();
        return options;
    }
}
