/*
 * Holds one process-wide account object behind a lazily created singleton. The getter and setter
 * both lock the instance, so a value set on one thread is seen by later gets on other threads. Get
 * returns null until the first set.
 */
package com.huawei.hms.game;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class AuthHuaweiIdHolder {
    private AuthHuaweiId authHuaweiId;

    private static AuthHuaweiIdHolder instance;

    /**
     * getInstance
     * @return AuthHuaweiIdHolder
     */
    public static synchronized AuthHuaweiIdHolder getInstance() {
        if (instance == null) {
            instance = new AuthHuaweiIdHolder();
        }
        return instance;
    }

    public synchronized AuthHuaweiId getAuthHuaweiId() {
        return authHuaweiId;
    }

    public synchronized void setAuthHuaweiId(AuthHuaweiId authHuaweiId) {
        this.authHuaweiId = authHuaweiId;
    }
}
