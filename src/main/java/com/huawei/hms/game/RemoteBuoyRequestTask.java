/*
 * A GameTask step that forwards one RequestInfo to the shared buoy client and routes the outcome
 * to the TaskCallback.
 */
package com.huawei.hms.game;

import com.huawei.gamebox.plugin.gameservice.service.RequestInfo;

/**
 * Sends one RequestInfo through the BuoyServiceApiClient singleton. Code 0 reaches
 * callback.onContinue; anything else, including an unbound service, reaches callback.onStop.
 */
public class RemoteBuoyRequestTask extends GameTask {
    /**
     * Must be non-null, because the client reads its method name.
     */
    protected RequestInfo requestInfo;

    abstract static class RequestCallback implements BuoyServiceApiClient.ResultCallback {
        RequestCallback() {
        }
    }

    public RemoteBuoyRequestTask(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    @Override
    public void start(final TaskCallback callback) {
        BuoyLogger.debug("RemoteBuoyRequestTask", "start to run RemoteApiRequestTask");
        // The result comes later from the service's response for this method, or at once with code
        // 2 if the client is unbound or the remote call fails.
        BuoyServiceApiClient.getInstance().request(this.requestInfo, new RequestCallback() {
            @Override
            public void onResult(int errCode, String data) {
                if (errCode != 0) {
                    callback.onStop(errCode, data);
                } else {
                    callback.onContinue(errCode, data);
                }
            }
        });
    }
}
