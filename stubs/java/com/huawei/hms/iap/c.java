// Stand-in for the vendor SDK's short-named in-app purchase client that the IAP TaskApiCalls run against.
package com.huawei.hms.iap;

import android.content.Context;

import com.huawei.hms.common.internal.BaseHmsClient;
import com.huawei.hms.common.internal.ClientSettings;

public class c extends BaseHmsClient {
    public c(Context context, ClientSettings settings, OnConnectionFailedListener failedListener,
        ConnectionCallbacks connectionCallbacks) {
        super(context, settings, failedListener, connectionCallbacks);
    }
}
