// Stand-in for the vendor SDK's holder of the last sign-in result Intent.
package com.huawei.hms.game;

import android.content.Intent;

public class GameLoginResult {
    private static final GameLoginResult INSTANCE = new GameLoginResult();
    private Intent result;

    public static GameLoginResult getInstance() {
        return INSTANCE;
    }

    public synchronized void setResult(Intent result) {
        this.result = result;
    }

    public synchronized Intent getResult() {
        return result;
    }

    public synchronized void clear(Object unused) {
        result = null;
    }
}
