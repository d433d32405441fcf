// Stand-in for the vendor SDK's client of the mobile-services core: holds the caller's Context.
package com.huawei.hms.common.internal;

import android.content.Context;

public class BaseHmsClient {
    private final Context context;

    /**
     * Ignores the settings and both listeners and never connects, unlike the SDK's client.
     */
    public BaseHmsClient(Context context, ClientSettings settings, OnConnectionFailedListener failedListener,
        ConnectionCallbacks connectionCallbacks) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public int getMinApkVersion() {
        return 1;
    }

    public interface OnConnectionFailedListener {
    }

    public interface ConnectionCallbacks {
    }
}
