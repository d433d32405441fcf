// Stand-in for the ad SDK's ad request options (value object with a builder).
package com.huawei.hms.ads;

public class RequestOptions {

    private final String adContentClassification;
    private final Integer tagForUnderAgeOfPromise;
    private final Integer tagForChildProtection;
    private final Integer nonPersonalizedAd;
    private final String appLang;
    private final String appCountry;
    private final Object app;
    private final Boolean requestLocation;
    private final String consent;

    private RequestOptions(Builder b) {
        adContentClassification = b.adContentClassification;
        tagForUnderAgeOfPromise = b.tagForUnderAgeOfPromise;
        tagForChildProtection = b.tagForChildProtection;
        nonPersonalizedAd = b.nonPersonalizedAd;
        appLang = b.appLang;
        appCountry = b.appCountry;
        app = b.app;
        requestLocation = b.requestLocation;
        consent = b.consent;
    }

    public Builder toBuilder() {
        return new Builder().setAdContentClassification(adContentClassification)
                .setTagForUnderAgeOfPromise(tagForUnderAgeOfPromise).setTagForChildProtection(tagForChildProtection)
                .setNonPersonalizedAd(nonPersonalizedAd).setAppLang(appLang).setAppCountry(appCountry).setApp(app)
                .setRequestLocation(requestLocation).setConsent(consent);
    }

    /** The classification as set, null when unset. */
    public String getRawAdContentClassification() {
        return adContentClassification;
    }

    /** The classification, empty when unset. */
    public String getAdContentClassification() {
        return adContentClassification == null ? "" : adContentClassification;
    }

    public Integer getTagForUnderAgeOfPromise() {
        return tagForUnderAgeOfPromise;
    }

    public Integer getTagForChildProtection() {
        return tagForChildProtection;
    }

    public Integer getNonPersonalizedAd() {
        return nonPersonalizedAd;
    }

    public String getAppLang() {
        return appLang;
    }

    public String getAppCountry() {
        return appCountry;
    }

    public Object getApp() {
        return app;
    }

    public Boolean getRequestLocation() {
        return requestLocation;
    }

    /** False when unset. */
    public boolean isRequestLocation() {
        return Boolean.TRUE.equals(requestLocation);
    }

    public String getConsent() {
        return consent;
    }

    public static class Builder {
        private String adContentClassification;
        private Integer tagForUnderAgeOfPromise;
        private Integer tagForChildProtection;
        private Integer nonPersonalizedAd;
        private String appLang;
        private String appCountry;
        private Object app;
        private Boolean requestLocation;
        private String consent;

        public Builder setAdContentClassification(String value) {
            adContentClassification = value;
            return this;
        }

        public Builder setTagForUnderAgeOfPromise(Integer value) {
            tagForUnderAgeOfPromise = value;
            return this;
        }

        public Builder setTagForChildProtection(Integer value) {
            tagForChildProtection = value;
            return this;
        }

        public Builder setNonPersonalizedAd(Integer value) {
            nonPersonalizedAd = value;
            return this;
        }

        public Builder setAppLang(String value) {
            appLang = value;
            return this;
        }

        public Builder setAppCountry(String value) {
            appCountry = value;
            return this;
        }

        public Builder setApp(Object value) {
            app = value;
            return this;
        }

        public Builder setRequestLocation(Boolean value) {
            requestLocation = value;
            return this;
        }

        public Builder setConsent(String value) {
            consent = value;
            return this;
        }

        public RequestOptions build() {
            return new RequestOptions(this);
        }
    }
}
