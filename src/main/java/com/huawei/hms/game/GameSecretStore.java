/*
 * Stores strings in the "hms.game.login.info" preferences as Base64 of their UTF-8 bytes and
 * decodes them on read. Both methods open a new PreferenceStore per call and log and swallow every
 * exception.
 */
package com.huawei.hms.game;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.support.log.common.Base64;

public class GameSecretStore {
    private static GameSecretStore instance = new GameSecretStore();

    private GameSecretStore() {
    }

    public static GameSecretStore getInstance() {
        return instance;
    }

    public String getSecretString(Context context, String key) {
        String result = null;
        try {
            PreferenceStore preferenceStore = new PreferenceStore(context, "hms.game.login.info");
            result = preferenceStore.getString(key);
            // Empty or missing values skip decoding; if decoding throws, result still holds the
            // raw stored string.
            if (!TextUtils.isEmpty(result)) {
                result = new String(Base64.decode(result), "UTF-8");
            }
        } catch (Exception ioe) {
            HMSLog.e("HuaweiGameApiImpl", "getSecretString error:" + ioe.getMessage());
        }
        return result;
    }

    public void putSecretString(Context context, String key, String value) {
        try {
            // A null value throws here and is caught, so nothing is written.
            String encodeString = Base64.encode(value.getBytes("UTF-8"));
            PreferenceStore preferenceStore = new PreferenceStore(context, "hms.game.login.info");
            preferenceStore.putString(key, encodeString);
        } catch (Exception ioe) {
            HMSLog.e("HuaweiGameApiImpl", "putSecretString error:" + ioe.getMessage());
        }
    }
}
