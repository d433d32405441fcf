// Stand-in for the vendor SDK's launcher of the game assistant app: opens it from the current activity, or its market page when it is not installed.
package com.huawei.hms.game;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class GameAssistantLauncher {
    private static final GameAssistantLauncher INSTANCE = new GameAssistantLauncher();

    public static GameAssistantLauncher getInstance() {
        return INSTANCE;
    }

    public void launchApp(String packageName) {
        Activity activity = GameActivityManager.getInstance().getCurrentActivity();
        if (activity == null) {
            GameLogger.warn("GameAssistantLauncher", "no activity to launch from");
            return;
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        try {
            activity.startActivity(intent != null ? intent
                : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            GameLogger.warn("GameAssistantLauncher", "nothing can open " + packageName);
        }
    }
}
