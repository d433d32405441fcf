// Stand-in for the vendor SDK's callback when the player leaves the game from the buoy (e.g. after switching account).
package com.huawei.hms.game;

public interface ExitListener {
    void onExit();
}
