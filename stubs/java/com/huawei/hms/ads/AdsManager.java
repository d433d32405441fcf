// Stand-in for the ad SDK's global settings holder; the ad service is not rebuilt, so it only keeps the settings.
package com.huawei.hms.ads;

import android.content.Context;

public class AdsManager {

    private static final AdsManager INSTANCE = new AdsManager();

    private Context context;

    private String appId;

    private float volume;

    private boolean acceptConsent;

    private RequestOptions requestOptions = new RequestOptions.Builder().build();

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String appId) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appId = appId;
    }

    public synchronized String getAppId() {
        return appId;
    }

    public synchronized void setAppId(String appId) {
        this.appId = appId;
    }

    public synchronized void setVolume(float volume) {
        this.volume = volume;
    }

    public synchronized void setAcceptConsent(boolean acceptConsent) {
        this.acceptConsent = acceptConsent;
    }

    public synchronized RequestOptions getRequestOptions() {
        return requestOptions;
    }

    public synchronized void setRequestOptions(RequestOptions requestOptions) {
        this.requestOptions = requestOptions;
    }
}
