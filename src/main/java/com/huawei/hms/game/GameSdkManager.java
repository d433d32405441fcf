/*
 * Singleton that holds the game SDK configuration and the host Activity, and wires overlay
 * callbacks into GameOverlayController. init and initWithMarket store the market package, build a
 * GameConfig through configure, then call registerCallbacks. The callbacks read the stored
 * Activity later, so configure must run before they fire.
 */
package com.huawei.hms.game;

import android.app.Activity;

import com.huawei.hms.support.hianalytics.HiAnalyticsUtil;

public class GameSdkManager {
    private static GameSdkManager instance;
    private GameConfig config;
    private Activity activity;
    /**
     * Default market package. initWithMarket overwrites it, and later init or configure calls
     * without a package argument reuse the last stored value.
     */
    private String appMarketPackage = "com.huawei.appmarket";
    private boolean enabled = false;

    /**
     * The method is already synchronized on the class, so the inner block takes the same lock
     * again; the first call creates the instance.
     */
    public static synchronized GameSdkManager getInstance() {
        GameSdkManager gameSdkManager;
        synchronized (GameSdkManager.class) {
            if (instance == null) {
                instance = new GameSdkManager();
            }
            gameSdkManager = instance;
        }
        return gameSdkManager;
    }

    public void registerCallbacks() {
        Activity activity = this.activity;
        // With a null or finishing Activity nothing is registered and no error is raised, so init
        // can return with the overlay left uninitialised.
        if (activity != null && !activity.isFinishing()) {
            GameOverlayController.getInstance().init(this.activity, this.config);
            GameOverlayController.getInstance().setSdkCallback(new BuoyCallback());
            GameOverlayController.getInstance().setExitListener(new ExitCallback());
        }
    }

    public void init(Activity activity, String appId, String cpId, String appName) {
        initWithMarket(activity, appId, cpId, appName, this.appMarketPackage);
    }

    public void initWithMarket(Activity activity, String appId, String cpId, String appName, String appMarketPackage) {
        this.appMarketPackage = appMarketPackage;
        configure(activity, appId, cpId, appName, appMarketPackage);
        registerCallbacks();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void configure(Activity activity, String appId, String cpId, String appName) {
        configure(activity, appId, cpId, appName, this.appMarketPackage);
    }

    public void configure(Activity activity, String appId, String cpId, String appName, String appMarketPackage) {
        this.activity = activity;
        // The appName argument is stored as the config signature, and the SDK version is a fixed
        // number turned into a string.
        this.config = new GameConfig.GameConfigBuilder().setAppId(appId).setSignature(appName).setCpId(cpId).setMarketPackage(appMarketPackage).setSdkVersion(String.valueOf(50000302)).build();
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void release() {
        GameOverlayController.getInstance().release();
    }

    /**
     * On overlay exit, clears the login result held by GameLoginResult.
     */
    private static class ExitCallback implements ExitListener {
        @Override
        public void onExit() {
            GameLoginResult.getInstance().clear(null);
        }
    }

    private class BuoyCallback implements SdkCallback {
        @Override
        public String getPlayerId(String openId) {
            // The key is built from the openId, so openId "abc" reads "hms.game.sp.playerId.abc"
            // from GameSecretStore.
            return GameSecretStore.getInstance().getSecretString(GameSdkManager.this.activity, "hms.game.sp.playerId." + openId);
        }

        @Override
        public void reportEvent(String event, String data) {
            HiAnalyticsUtil.getInstance().onBuoyEvent(GameSdkManager.this.activity, event, data);
        }
    }
}
