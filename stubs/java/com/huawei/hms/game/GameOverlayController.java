// Stand-in for the vendor SDK's buoy controller: starts the tree's FloatWindowManager for the game's activity and removes the buoy on release.
package com.huawei.hms.game;

import android.app.Activity;

public class GameOverlayController {
    private static final GameOverlayController INSTANCE = new GameOverlayController();
    private SdkCallback sdkCallback;

    public static GameOverlayController getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, GameConfig config) {
        GameActivityManager.getInstance().track(activity);
        // GameSdkManager hands the app's name in as the config's signature.
        AppInfo appInfo = new AppInfo(config.getAppId(), config.getSignature(), activity.getPackageName(),
            config.getMarketPackage());
        FloatWindowManager.getInstance().start(activity, appInfo, 0);
    }

    public void setSdkCallback(SdkCallback sdkCallback) {
        this.sdkCallback = sdkCallback;
    }

    public SdkCallback getSdkCallback() {
        return sdkCallback;
    }

    public void setExitListener(ExitListener exitListener) {
        FloatWindowManager.getInstance().setListener(exitListener);
    }

    public void release() {
        FloatWindowManager.getInstance().removeSmallBuoy();
    }
}
