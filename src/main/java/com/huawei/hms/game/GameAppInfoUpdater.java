/*
 * Forwards a game's JSON info string to IAwareReporter after logging it, and drops input that is
 * null, empty or longer than 256 characters.
 */
package com.huawei.hms.game;

import android.util.Log;

public class GameAppInfoUpdater {
    private IAwareReporter mIAwareReporter = null;

    public void updateGameAppInfo(String json, String packageName) {
        String str = "IAwareGameSdk";
        Log.i(str, "updateGameAppInfo, json: " + json);
        if (json != null && json.length() > 0 && json.length() <= 256) {
            // The reporter is created on the first accepted report and then reused, so its cached
            // pid is kept.
            if (this.mIAwareReporter == null) {
                this.mIAwareReporter = new IAwareReporter();
            }
            this.mIAwareReporter.reportData(json, packageName);
        }
    }
}
