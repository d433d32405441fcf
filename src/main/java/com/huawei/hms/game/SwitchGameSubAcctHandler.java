/*
 * Receives the switch-account result from the service. A non-empty JSON string is stored in the
 * config cache under the game key, and then the exit listener, if one is set, is notified. The
 * result code is ignored, and an empty or null string does nothing.
 */
package com.huawei.hms.game;

import android.content.Context;
import android.text.TextUtils;

public class SwitchGameSubAcctHandler implements BuoyServiceApiClient.ResultCallback {
    private ExitListener callback;
    private Context context;
    private String gameKey;

    public SwitchGameSubAcctHandler(Context context, ExitListener callback, String gameKey) {
        this.context = context;
        this.callback = callback;
        this.gameKey = gameKey;
    }

    @Override
    public void onResult(int result, final String jsonStr) {
        if (!TextUtils.isEmpty(jsonStr)) {
            ConfigCache.getInstance().storeSwitchData(context, jsonStr, gameKey);
            if (null != callback) {
                callback.onExit();
                GameLogger.info("SwitchGameSubAcctHandler", "notify game switch account");
            }
        }
    }
}
