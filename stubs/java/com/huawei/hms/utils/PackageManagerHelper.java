// Stand-in for the vendor SDK's package state lookup through the PackageManager.
package com.huawei.hms.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageManagerHelper {
    private final PackageManager packageManager;

    public enum PackageStates {
        ENABLED, DISABLED, NOT_INSTALLED
    }

    public PackageManagerHelper(Context context) {
        this.packageManager = context.getPackageManager();
    }

    public PackageStates getPackageStates(String packageName) {
        try {
            return packageManager.getApplicationInfo(packageName, 0).enabled ? PackageStates.ENABLED
                : PackageStates.DISABLED;
        } catch (PackageManager.NameNotFoundException e) {
            return PackageStates.NOT_INSTALLED;
        }
    }

    /** The installed version code, or 0 when the package is not installed. */
    public int getPackageVersionCode(String packageName) {
        try {
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
