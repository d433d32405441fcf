// Stand-in for the ad kit's clock.
package com.huawei.openalliance.ad.utils;

public class TimeUtil {

    /** Milliseconds since the epoch. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
