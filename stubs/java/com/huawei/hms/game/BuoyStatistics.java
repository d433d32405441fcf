// Stand-in for the vendor SDK's short-named statistics of the buoy service bind time (not rebuilt): logs it.
package com.huawei.hms.game;

import android.content.Context;

public class BuoyStatistics {
    private static final BuoyStatistics INSTANCE = new BuoyStatistics();

    public static BuoyStatistics getInstance() {
        return INSTANCE;
    }

    public void reportBindTime(Context context, String appId, long costMillis) {
        GameLogger.info("BuoyStatistics", "buoy service bound for " + appId + " in " + costMillis + " ms");
    }
}
