package com.huawei.hms.game;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.activity.BridgeActivity;

public class UpdateActivityStarter {
    private static UpdateActivityStarter instance;

    public static synchronized UpdateActivityStarter getInstance() {
        if (instance == null) {
            instance = new UpdateActivityStarter();
        }
        return instance;
    }

    /**
     * Start AppAssistant update hint Activity.
     *
     * @param activity current Activity
     */
    public void startUpdateActivity(Activity activity) {
        // No size extra is passed, so UpdateDelegate reads 0 and shows the failure dialog.
        Intent intent = BridgeActivity.getIntentStartBridgeActivity(activity, UpdateDelegate.class.getName());
        activity.startActivity(intent);
    }

    /**
     * Start AppAssistant update hint Activity with the apk size.
     *
     * @param activity current Activity
     * @param apkSize  game assistant apk size
     */
    public void startUpdateActivityWithSize(Activity activity, int apkSize) {
        // apkSize is in bytes. A value of 0 or below also leads to the failure dialog.
        Intent intent = BridgeActivity.getIntentStartBridgeActivity(activity, UpdateDelegate.class.getName());
        intent.putExtra("app_assistant_apk_size", apkSize);
        activity.startActivity(intent);
    }
}
