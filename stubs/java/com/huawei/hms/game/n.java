// Stand-in for the vendor SDK's short-named holder of the buoy's app id: the app that FloatWindowManager shows the buoy for.
package com.huawei.hms.game;

public class n {
    private static final n INSTANCE = new n();

    public static n l() {
        return INSTANCE;
    }

    public String a() {
        AppInfo appInfo = FloatWindowManager.getInstance().getAppInfo();
        return appInfo == null ? null : appInfo.getAppId();
    }
}
