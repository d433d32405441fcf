// Stand-in for the vendor SDK's game configuration, made with its builder.
package com.huawei.hms.game;

public class GameConfig {
    private String appId;
    private String signature;
    private String cpId;
    private String marketPackage;
    private String sdkVersion;

    public String getAppId() {
        return appId;
    }

    public String getSignature() {
        return signature;
    }

    public String getCpId() {
        return cpId;
    }

    public String getMarketPackage() {
        return marketPackage;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public static class GameConfigBuilder {
        private final GameConfig config = new GameConfig();

        public GameConfigBuilder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public GameConfigBuilder setSignature(String signature) {
            config.signature = signature;
            return this;
        }

        public GameConfigBuilder setCpId(String cpId) {
            config.cpId = cpId;
            return this;
        }

        public GameConfigBuilder setMarketPackage(String marketPackage) {
            config.marketPackage = marketPackage;
            return this;
        }

        public GameConfigBuilder setSdkVersion(String sdkVersion) {
            config.sdkVersion = sdkVersion;
            return this;
        }

        public GameConfig build() {
            return config;
        }
    }
}
