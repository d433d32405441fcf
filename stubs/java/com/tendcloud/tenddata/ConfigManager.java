// Stand-in for the analytics SDK's remote configuration; the analytics service is not rebuilt, so there is no configuration to fetch.
package com.tendcloud.tenddata;

public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void init(String appId, String channelId, ServiceType service) {
    }
}
