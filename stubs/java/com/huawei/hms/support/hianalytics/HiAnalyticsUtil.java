// Stand-in for the vendor's analytics of buoy events (not rebuilt): logs each event.
package com.huawei.hms.support.hianalytics;

import android.content.Context;

import com.huawei.hms.support.log.HMSLog;

public class HiAnalyticsUtil {
    private static final HiAnalyticsUtil INSTANCE = new HiAnalyticsUtil();

    public static HiAnalyticsUtil getInstance() {
        return INSTANCE;
    }

    public void onBuoyEvent(Context context, String event, String data) {
        HMSLog.i("HiAnalyticsUtil", "buoy event " + event + ": " + data);
    }
}
