// Stand-in for the vendor SDK's game trial (play-time limit) service, not rebuilt: keeps the last duration message the core sent.
package com.huawei.hms.jos.games.player;

import android.os.Bundle;

import com.huawei.hms.support.log.HMSLog;

public class GameTrialService {
    private static final GameTrialService INSTANCE = new GameTrialService();
    private Bundle durationMessage;

    public static GameTrialService getInstance() {
        return INSTANCE;
    }

    public synchronized void startGameTrial(Bundle durationMessage) {
        this.durationMessage = durationMessage;
        HMSLog.i("GameTrialService", "game trial started: " + durationMessage);
    }

    public synchronized Bundle getDurationMessage() {
        return durationMessage;
    }
}
