// Stand-in for the analytics SDK's shared state: app id and channel per service, the session and global key-values.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class SdkState {

    public static volatile Context context;

    /** 0 before any session, 1 while a session runs, 2 once it has ended. */
    public static volatile int sessionState;

    public static final AtomicBoolean sessionEndReported = new AtomicBoolean(false);

    public static volatile boolean pageStarted;

    public static volatile boolean reportUncaughtExceptions;

    public static final Map<String, Object> globalKV = Collections.synchronizedMap(new HashMap<String, Object>());

    static volatile String sessionId;

    private static final Map<ServiceType, String> appIds = new EnumMap<ServiceType, String>(ServiceType.class);

    private static final Map<ServiceType, String> channels = new EnumMap<ServiceType, String>(ServiceType.class);

    public static synchronized void init(String appId, String channelId, ServiceType service) {
        appIds.put(service, appId);
        channels.put(service, channelId);
    }

    /** The channel given at init for this service, null before. */
    public static synchronized String getChannel(Context context, ServiceType service) {
        return channels.get(service);
    }

    /** The running or last session's id, null before the first session. */
    public static String getSessionId(Context context, ServiceType service) {
        return sessionId;
    }
}
