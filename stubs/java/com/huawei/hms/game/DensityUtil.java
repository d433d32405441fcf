// Stand-in for the vendor SDK's version lookups that the game calls pass to the analytics: all are SdkVersionUtil's version.
package com.huawei.hms.game;

import android.content.Context;

public class DensityUtil {
    public static int getDensity(Context context) {
        return SdkVersionUtil.getVersion(context);
    }

    public static int getAnalyticsVersion(Context context) {
        return SdkVersionUtil.getVersion(context);
    }

    public static int getSdkVersion(Context context) {
        return SdkVersionUtil.getVersion(context);
    }

    public static int getApkVersion(Context context) {
        return SdkVersionUtil.getVersion(context);
    }
}
