/*
 * Supplies the IAP client factory used by the HMS framework: buildClient returns a new
 * IapClientImpl built from the context, settings and the connection-failure and connection
 * callbacks it is given.
 */
package com.huawei.hms.iap;

import android.content.Context;

import com.huawei.hms.common.internal.AbstractClientBuilder;
import com.huawei.hms.common.internal.BaseHmsClient;
import com.huawei.hms.common.internal.ClientSettings;

/**
 * Hms Iap Client Bulider
 */
public class IapClientBuilder extends AbstractClientBuilder<c, e> {
    /**
     * Called by the framework to create the client; the argument order is kept unchanged when
     * passed to the implementation.
     */
    @Override
    public c buildClient(Context context, ClientSettings clientSettings,
        BaseHmsClient.OnConnectionFailedListener onConnectionFailedListener,
        BaseHmsClient.ConnectionCallbacks connectionCallbacks) {
        return new IapClientImpl(context, clientSettings, onConnectionFailedListener, connectionCallbacks);
    }

    /**
     * Concrete client whose only addition over its parent is a fixed minimum APK version.
     */
    static class IapClientImpl extends c {

        public IapClientImpl(Context context, ClientSettings settings,
            BaseHmsClient.OnConnectionFailedListener failedListener,
            BaseHmsClient.ConnectionCallbacks connectionCallbacks) {
            super(context, settings, failedListener, connectionCallbacks);
        }

        /**
         * Returns a constant, so every instance reports the same required version.
         */
        @Override
        public int getMinApkVersion() {
            return 40004200;
        }
    }
}
