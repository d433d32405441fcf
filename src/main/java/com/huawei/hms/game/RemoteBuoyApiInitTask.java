/*
 * A GameTask step that initializes the shared buoy client and maps its single init outcome onto
 * the TaskCallback.
 */
package com.huawei.hms.game;

import android.content.Context;

/**
 * Init task on the BuoyServiceApiClient singleton; retryOnFailure allows one relaunch-and-rebind
 * attempt. Code 0 reaches callback.onContinue, any other code callback.onStop.
 */
public class RemoteBuoyApiInitTask extends GameTask {
    protected Context context;
    protected boolean retryOnFailure;

    /**
     * A named abstract type for the anonymous callback below; it adds no members.
     */
    abstract static class InitCallback implements BuoyServiceApiClient.ResultCallback {
        InitCallback() {
        }
    }

    public RemoteBuoyApiInitTask(Context context, boolean retryOnFailure) {
        this.context = context;
        this.retryOnFailure = retryOnFailure;
    }

    @Override
    public void start(final TaskCallback callback) {
        BuoyLogger.debug("RemoteBuoyApiInitTask", "start to run RemoteApiInitTask");
        // The result arrives synchronously when already bound. Otherwise it comes later from the
        // connection, the timeout or the Timer-driven rebind.
        BuoyServiceApiClient.getInstance().init(this.context, this.retryOnFailure, new InitCallback() {
            @Override
            public void onResult(int errCode, String data) {
                BuoyLogger.debug("RemoteBuoyApiInitTask", "BuoyServiceApiClient init:" + errCode);
                // Codes 2 and 10 from the client both reach onStop unchanged, together with the
                // null data.
                if (errCode != 0) {
                    callback.onStop(errCode, data);
                } else {
                    callback.onContinue(errCode, data);
                }
            }
        });
    }
}
