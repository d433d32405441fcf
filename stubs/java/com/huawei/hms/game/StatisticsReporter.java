// Stand-in for the vendor SDK's buoy statistics (not rebuilt): logs each event.
package com.huawei.hms.game;

import android.content.Context;

public class StatisticsReporter {
    private static final StatisticsReporter INSTANCE = new StatisticsReporter();

    public static StatisticsReporter getInstance() {
        return INSTANCE;
    }

    public void reportSmallWindowAdd(Context context, AppInfo appInfo) {
        GameLogger.info("StatisticsReporter", "small buoy added for " + appInfo.getAppId());
    }

    public void reportGameboxResult(Context context, AppInfo appInfo, int retCode) {
        GameLogger.info("StatisticsReporter", "big buoy result " + retCode);
    }

    public void reportReverseUp(Context context, AppInfo appInfo) {
        GameLogger.info("StatisticsReporter", "buoy shown again by reverse-up");
    }
}
