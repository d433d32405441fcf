// Stand-in for the vendor's full pay SDK (not rebuilt): the Intents of its pay and withhold screens, carrying the request as JSON; nothing is paid here.
package com.huawei.hms.iapfull;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.iapfull.bean.PayRequest;
import com.huawei.hms.utils.JsonUtil;

public class IapFullAPIFactory {
    public static final String ACTION_PAY = "iapfull.PAY";
    public static final String ACTION_WITHHOLD = "iapfull.WITHHOLD";
    public static final String EXTRA_REQUEST = "payRequest";

    public static IapFullAPIFactory createIapFullAPI(Context context) {
        return new IapFullAPIFactory();
    }

    public Intent getPayIntent(Context context, PayRequest request) {
        return new Intent(ACTION_PAY).setPackage(context.getPackageName())
            .putExtra(EXTRA_REQUEST, JsonUtil.createJsonString(request));
    }

    public Intent getWithholdIntent(Context context, PayRequest request) {
        return new Intent(ACTION_WITHHOLD).setPackage(context.getPackageName())
            .putExtra(EXTRA_REQUEST, JsonUtil.createJsonString(request));
    }
}
