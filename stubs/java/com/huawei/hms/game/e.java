// Stand-in for the vendor SDK's short-named statistics of the buoy service bind time (not rebuilt): logs it.
package com.huawei.hms.game;

import android.content.Context;

public class e {
    private static final e INSTANCE = new e();

    public static e a() {
        return INSTANCE;
    }

    public void a(Context context, String appId, long costMillis) {
        GameLogger.info("BuoyStatistics", "buoy service bound for " + appId + " in " + costMillis + " ms");
    }
}
