// Stand-in for the vendor SDK's store of the player's choice to hide the buoy: per app, its mode and the process that saved it, in SharedPreferences.
package com.huawei.hms.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

public class HideEventStore {
    private static final HideEventStore INSTANCE = new HideEventStore();

    public static HideEventStore getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("hms.game.buoy.hide", Context.MODE_PRIVATE);
    }

    private static String key(String appId, String packageName) {
        return appId + "|" + packageName;
    }

    /** 0 when no hide event is stored. */
    public int getCurrentHideMode(Context context, String appId, String packageName) {
        return preferences(context).getInt(key(appId, packageName), 0);
    }

    public boolean hasHideEvent(Context context, AppInfo appInfo) {
        return preferences(context).contains(key(appInfo.getAppId(), appInfo.getPackageName()));
    }

    public void saveHideEvent(Context context, AppInfo appInfo, int mode) {
        String key = key(appInfo.getAppId(), appInfo.getPackageName());
        preferences(context).edit().putInt(key, mode).putInt(key + ".pid", Process.myPid()).apply();
    }

    public void removeHideEvent(Context context, AppInfo appInfo) {
        String key = key(appInfo.getAppId(), appInfo.getPackageName());
        preferences(context).edit().remove(key).remove(key + ".pid").apply();
    }

    /** True when the hide event was saved by an earlier process of the app. */
    public boolean isAppRelaunched(Context context, AppInfo appInfo) {
        String key = key(appInfo.getAppId(), appInfo.getPackageName()) + ".pid";
        return preferences(context).getInt(key, Process.myPid()) != Process.myPid();
    }
}
