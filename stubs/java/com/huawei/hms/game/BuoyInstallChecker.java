// Stand-in for the vendor SDK's package checks for the buoy: installed version, and whether an app's process is not in the foreground.
package com.huawei.hms.game;

import android.app.ActivityManager;
import android.content.Context;

import com.huawei.hms.utils.PackageManagerHelper;

import java.util.List;

public class BuoyInstallChecker {
    private final Context context;

    public BuoyInstallChecker(Context context) {
        this.context = context;
    }

    public static boolean isInBackground(Context context, String packageName) {
        if (context == null) {
            return true;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName != null && process.processName.equals(packageName)) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }

    /** 0 when the package is not installed. */
    public int getVersionCode(String packageName) {
        return new PackageManagerHelper(context).getPackageVersionCode(packageName);
    }
}
