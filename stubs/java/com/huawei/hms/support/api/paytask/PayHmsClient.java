// Stand-in for the vendor SDK's pay client that the pay TaskApiCalls run against.
package com.huawei.hms.support.api.paytask;

import android.content.Context;

import com.huawei.hms.common.internal.BaseHmsClient;

public class PayHmsClient extends BaseHmsClient {
    public PayHmsClient(Context context) {
        super(context, null, null, null);
    }
}
