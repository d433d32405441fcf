// Stand-in for the analytics SDK's session start: opens a session with a new id unless one is running.
package com.tendcloud.tenddata;

import java.util.UUID;

public class SessionStarter {

    public static synchronized void start() {
        if (SdkState.sessionState == 1) {
            return;
        }
        SdkState.sessionId = UUID.randomUUID().toString();
        SdkState.sessionEndReported.set(false);
        SdkState.sessionState = 1;
    }
}
