// Stand-in for the vendor SDK's bridge activity of the buoy, started from any Context.
package com.huawei.appmarket.component.buoycircle.impl.delegete;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.activity.BridgeActivity;

public class BuoyBridgeActivity extends BridgeActivity {
    public static Intent getIntentStartBridgeActivity(Context context, String delegateClassName) {
        return intentFor(context, BuoyBridgeActivity.class, delegateClassName);
    }
}
