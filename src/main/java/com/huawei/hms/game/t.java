package com.huawei.hms.game;

import android.content.Context;

/**
 * Init task on the BuoyServiceApiClient singleton; retryOnFailure allows one relaunch-and-rebind
 * attempt. Code 0 reaches callback.a, any other code callback.b.
 */
public class t extends GameTask {
    protected Context a;
    protected boolean b;

    abstract static class b implements BuoyServiceApiClient.ResultCallback {
        b() {
        }
    }

    public t(Context context, boolean retryOnFailure) {
        this.a = context;
        this.b = retryOnFailure;
    }

    @Override
    public void start(final TaskCallback callback) {
        i.a("RemoteBuoyApiInitTask", "start to run RemoteApiInitTask");
        BuoyServiceApiClient.getInstance().init(this.a, this.b, new b() {
            @Override
            public void onResult(int errCode, String data) {
                i.a("RemoteBuoyApiInitTask", "BuoyServiceApiClient init:" + errCode);
                if (errCode != 0) {
                    callback.onStop(errCode, data);
                } else {
                    callback.onContinue(errCode, data);
                }
            }
        });
    }
}
