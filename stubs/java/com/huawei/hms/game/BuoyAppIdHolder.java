// Stand-in for the vendor SDK's short-named holder of the buoy's app id: the app that FloatWindowManager shows the buoy for.
package com.huawei.hms.game;

public class BuoyAppIdHolder {
    private static final BuoyAppIdHolder INSTANCE = new BuoyAppIdHolder();

    public static BuoyAppIdHolder getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        AppInfo appInfo = FloatWindowManager.getInstance().getAppInfo();
        return appInfo == null ? null : appInfo.getAppId();
    }
}
