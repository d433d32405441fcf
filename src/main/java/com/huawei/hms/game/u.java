package com.huawei.hms.game;

import com.huawei.gamebox.plugin.gameservice.service.RequestInfo;

/**
 * Sends one RequestInfo through the BuoyServiceApiClient singleton. Code 0 reaches callback.a;
 * anything else, including an unbound service, reaches callback.b.
 */
public class u extends GameTask {
    protected RequestInfo a;

    abstract static class b implements BuoyServiceApiClient.ResultCallback {
        b() {
        }
    }

    public u(RequestInfo requestInfo) {
        this.a = requestInfo;
    }

    @Override
    public void start(final TaskCallback callback) {
        i.a("RemoteBuoyRequestTask", "start to run RemoteApiRequestTask");
        BuoyServiceApiClient.getInstance().request(this.a, new b() {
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
