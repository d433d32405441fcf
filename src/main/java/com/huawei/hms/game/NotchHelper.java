/*
 * Supplies notch data for the notice layout. The notch height is fetched once by reflection and
 * cached in the singleton, while hasNotch reads a boolean flag from the app's manifest meta-data.
 */
package com.huawei.hms.game;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.huawei.hms.support.log.HMSLog;

public class NotchHelper {
    private static NotchHelper instance;
    private int notchHeight;

    private NotchHelper() {
    }

    /**
     * Lazily creates the singleton while holding the class lock.
     */
    public static synchronized NotchHelper getInstance() {
        NotchHelper notchHelper;
        synchronized (NotchHelper.class) {
            if (instance == null) {
                instance = new NotchHelper();
            }
            notchHelper = instance;
        }
        return notchHelper;
    }

    // Queries the notch size through the vendor utility class via reflection
    private int[] queryNotchSize(Context context) {
        // Stays {0, 0} when the class or method can't be loaded or called; index 1 is used as the
        // height.
        int[] ret = {0, 0};
        try {
            Class<?> cls = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            ret = (int[]) cls.getMethod("getNotchSize", new Class[0]).invoke(cls, new Object[0]);
        } catch (Exception e) {
            HMSLog.e("NotchHelper", "getNotchSize meet ClassNotFoundException");
        }
        return ret;
    }

    public int getNotchHeight(Activity activity) {
        int[] size;
        // A null or finishing Activity gets the cached value without a query, which is 0 if the
        // height was never fetched.
        if (activity == null || activity.isFinishing()) {
            return this.notchHeight;
        }
        // A cached 0 counts as not yet fetched, so a device that reports 0 is queried again on
        // every call.
        if (this.notchHeight == 0) {
            size = queryNotchSize(activity);
            this.notchHeight = size[1];
        }
        return this.notchHeight;
    }

    public boolean hasNotch(Context context) {
        try {
            if (context == null) {
                return false;
            }
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            Bundle bundle = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            if (bundle != null) {
                // A missing key yields false through the default of Bundle.getBoolean.
                return bundle.getBoolean("android.notch_support");
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            HMSLog.e("NotchHelper", "get android.notch_support data error:");
            return false;
        }
    }
}
