// Stand-in for the vendor SDK's buoy settings cache: the notice remind mode and the account-switch data, in SharedPreferences.
package com.huawei.hms.game;

import android.content.Context;

public class ConfigCache {
    private static final ConfigCache INSTANCE = new ConfigCache();
    private static final String FILE = "hms.game.buoy.config";

    public static ConfigCache getInstance() {
        return INSTANCE;
    }

    public String getRemindMode(Context context) {
        return new PreferenceStore(context, FILE).getString("remindMode");
    }

    public void storeSwitchData(Context context, String json, String gameKey) {
        new PreferenceStore(context, FILE).putString("switchData." + gameKey, json);
    }
}
