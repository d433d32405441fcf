// Stand-in for the vendor SDK's base of the pay tasks of the full pay SDK: a Context and a request, turned into the pay screen's Intent.
package com.huawei.hms.support.api.paytask.fullsdk;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.iapfull.bean.PayRequest;

public abstract class BaseFullSdkTask<T> {
    protected Context mContext;
    protected T mRequest;

    protected BaseFullSdkTask(Context context, T request) {
        this.mContext = context;
        this.mRequest = request;
    }

    protected abstract Intent getFullSdkIntent();

    protected abstract PayRequest createRequestParams();
}
