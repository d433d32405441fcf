// Stand-in for the vendor SDK's check that an app is installed at a minimum version; below it, the callback prompts the player.
package com.huawei.hms.game;

import android.app.Activity;

import com.huawei.hms.utils.PackageManagerHelper;

public class AppInstallChecker {
    private static final AppInstallChecker INSTANCE = new AppInstallChecker();

    public static AppInstallChecker getInstance() {
        return INSTANCE;
    }

    public void checkAndPromptInstall(Activity activity, String packageName, int minVersion,
        InstallPromptCallback callback) {
        if (activity == null) {
            GameLogger.warn("AppInstallChecker", "no activity to prompt on");
            return;
        }
        if (new PackageManagerHelper(activity).getPackageVersionCode(packageName) < minVersion) {
            callback.onInstallNeeded();
        }
    }
}
