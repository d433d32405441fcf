// Stand-in for the vendor SDK's stored buoy position as ratios of the screen; -1 until one is stored.
package com.huawei.hms.game;

import android.content.Context;
import android.content.SharedPreferences;

public class ScreenConfig {
    private final SharedPreferences preferences;

    private ScreenConfig(Context context) {
        preferences = context.getSharedPreferences("hms.game.buoy.position", Context.MODE_PRIVATE);
    }

    public static ScreenConfig from(Context context) {
        return new ScreenConfig(context);
    }

    public float getXRatio() {
        return preferences.getFloat("xRatio", -1f);
    }

    public float getYRatio() {
        return preferences.getFloat("yRatio", -1f);
    }
}
