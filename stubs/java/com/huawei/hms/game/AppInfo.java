// Stand-in for the vendor SDK's description of the app that shows the buoy.
package com.huawei.hms.game;

public class AppInfo {
    private final String appId;
    private final String appName;
    private final String packageName;
    private final String marketPackage;

    public AppInfo(String appId, String appName, String packageName, String marketPackage) {
        this.appId = appId;
        this.appName = appName;
        this.packageName = packageName;
        this.marketPackage = marketPackage;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getMarketPackage() {
        return marketPackage;
    }
}
