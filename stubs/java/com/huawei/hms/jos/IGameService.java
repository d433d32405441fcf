// Stand-in for the vendor SDK's interface through which the mobile-services core notifies the game's GameService (in-process binder only).
package com.huawei.hms.jos;

import android.os.Binder;
import android.os.Bundle;

public interface IGameService {
    void notifyDurationMessage(Bundle durationMessage);

    void showDisplayName(String displayName);

    void showUnlockAchievement(String achievementId, String achievementName);

    abstract class Stub extends Binder implements IGameService {
    }
}
