// Stand-in for the vendor SDK's callbacks from the buoy into the game.
package com.huawei.hms.game;

public interface SdkCallback {
    String getPlayerId(String openId);

    void reportEvent(String event, String data);
}
