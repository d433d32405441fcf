// Stand-in for the ad SDK's per-app ad settings that the ad service delivers; the service is not rebuilt, so only a test sets them.
package com.huawei.hms.ads;

import android.content.Context;

public class AdContext {

    private static AdContext instance;

    private volatile long validTime;

    private volatile long reportDelay;

    private volatile int reportTimes;

    private AdContext() {
    }

    public static synchronized AdContext getInstance(Context context) {
        if (instance == null) {
            instance = new AdContext();
        }
        return instance;
    }

    /** Time (ms since the epoch) until which the ad settings are valid. */
    public long getValidTime() {
        return validTime;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }

    public long getReportDelay() {
        return reportDelay;
    }

    public void setReportDelay(long reportDelay) {
        this.reportDelay = reportDelay;
    }

    public int getReportTimes() {
        return reportTimes;
    }

    public void setReportTimes(int reportTimes) {
        this.reportTimes = reportTimes;
    }
}
