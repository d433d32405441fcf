// Stand-in for the vendor SDK's install prompt: opens the tree's game-assistant update screen (UpdateActivityStarter) on its activity.
package com.huawei.hms.game;

import android.app.Activity;

public class InstallPromptCallback {
    private final Activity activity;

    public InstallPromptCallback(Activity activity) {
        this.activity = activity;
    }

    public void onInstallNeeded() {
        UpdateActivityStarter.getInstance().startUpdateActivity(activity);
    }
}
