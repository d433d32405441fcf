package com.huawei.hms.ads;

import android.content.Context;

import com.huawei.hms.ads.annotation.PublicApi;

@PublicApi
public class AdSdkConfig {

    /**
     * Static-only facade. Every call delegates to the AdsManager singleton.
     */
    private AdSdkConfig() {
    }

    @PublicApi
    public static String getAppId() {
        return AdsManager.getInstance().getAppId();
    }

    /**
     *
     * 动态设置广告音量
     *
     * @param volume  音量大小
     */
    @PublicApi
    public static void setVolume(float volume) {
        // No range check is made here; the value goes straight to AdsManager.
        AdsManager.getInstance().setVolume(volume);
    }


    /**
     * 配置初始化环境，与下面接口功能一致，仅少了appId参数
     *
     * {@link AdSdkConfig#init(Context, String)}
     * @param context                     Android Application : the global android context
     */
    @PublicApi
    public static void init(Context context) {
        // Passes a null appId through to AdsManager. setAppId can supply the ID separately.
        init(context, null);
    }

    /**
     * 配置初始化环境
     * @param context                     Android Application : the global android context
     * @param appId                       开发者注册的应用ID
     */
    @PublicApi
    public static void init(Context context, String appId) {
        // Both init overloads end here, so AdsManager receives either the given appId or null.
        AdsManager.getInstance().init(context, appId);
    }

    /**
     * 配置请求广告相关设置
     * @param requestOptions 请求选项
     */
    @PublicApi
    public static void setRequestOptions(RequestOptions requestOptions) {
        AdsManager.getInstance().setRequestOptions(requestOptions);
    }

    /**
     * 配置应用ID
     * @param appId 开发者注册的应用ID
     */
    @PublicApi
    public static void setAppId(String appId) {
        AdsManager.getInstance().setAppId(appId);
    }

    /**
     * 设置用户是否授权可以允许开启个性化广告展示
     */
    @PublicApi
    public static void setAcceptConsent(boolean acceptConsent) {
        AdsManager.getInstance().setAcceptConsent(acceptConsent);
    }

    /**
     * 获取当前初始化配置的请求选项
     */
    @PublicApi
    public static RequestOptions getRequestOptions() {
        return AdsManager.getInstance().getRequestOptions();
    }

}
