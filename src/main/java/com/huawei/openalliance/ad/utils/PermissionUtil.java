/*
 * Decides whether the current app holds a runtime permission by combining the package manager's
 * grant check with an app-op check. hasPermission rejects a null context or empty name, then
 * passes the app's own package, pid and uid to validatePermission. It reports true only for
 * PERMISSION_GRANTED, so OP_DENIED and any other result count as no permission.
 */
package com.huawei.openalliance.ad.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.huawei.hms.ads.AppLogger;

/**
 * permission utils.
 *
 */
public abstract class PermissionUtil {

    /**
     * result when the permission is granted but its app op is not allowed
     */
    public static final int OP_DENIED = -2;

    private static final String TAG = "PermissionUtil";

    /**
     * Returns PERMISSION_GRANTED, OP_DENIED, PERMISSION_DENIED, or checkPermission's own
     * non-granted result. PERMISSION_DENIED is also returned when no package is found for the uid
     * or when anything throws.
     */
    private static int validatePermission(Context context, String permName, String appOpsPkgName, int pid, int appId) {
        try {
            int permResult = context.checkPermission(permName, pid, appId);
            if (PackageManager.PERMISSION_GRANTED == permResult) {
                String appOpsPermission = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    appOpsPermission = AppOpsManager.permissionToOp(permName);
                }
                // Permissions with no app op are decided by checkPermission alone. So is every
                // permission below SDK M, where no op is looked up.
                if (appOpsPermission == null) {
                    return PackageManager.PERMISSION_GRANTED;
                }
                // With no package name given, the first package registered under the uid is used
                // for the op check.
                if (TextUtils.isEmpty(appOpsPkgName)) {
                    String[] pkgNames = context.getPackageManager().getPackagesForUid(appId);
                    if (ArrayUtil.isEmpty(pkgNames)) {
                        return PackageManager.PERMISSION_DENIED;
                    }
                    appOpsPkgName = pkgNames[0];
                }
                int appOpsResult = 0;
                // Note the app op on behalf of the given package; the NoThrow variant
                // returns the mode instead of throwing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                    appOpsResult = appOpsManager.noteProxyOpNoThrow(appOpsPermission, appOpsPkgName);
                }
                // Any mode other than MODE_ALLOWED turns the grant into OP_DENIED, so callers can
                // tell an app-op refusal from a plain permission denial.
                if (AppOpsManager.MODE_ALLOWED == appOpsResult) {
                    return PackageManager.PERMISSION_GRANTED;
                } else {
                    permResult = OP_DENIED;
                }
            }
            return permResult;
        } catch (Throwable ex) {
            AppLogger.info(TAG, "validatePermission " + ex.getClass().getSimpleName());
            return PackageManager.PERMISSION_DENIED;
        }
    }

    /**
     * check permission
     *
     * @param permission permission needs to verity
     * @return if has permission
     */
    public static boolean hasPermission(Context context, String permission) {
        if (null == context || TextUtils.isEmpty(permission)) {
            AppLogger.debug(TAG, "hasPermission Invalid Input Param");
            return false;
        }
        int hasPermission = validatePermission(context, permission,
                context.getPackageName(), Process.myPid(), Process.myUid());

        return hasPermission == PackageManager.PERMISSION_GRANTED;
    }

}
