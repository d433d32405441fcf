// Stand-in for the vendor SDK's short-named helper: a(Context) is SdkVersionUtil's version, a(Context, dp) converts dp to px.
package com.huawei.hms.game;

import android.content.Context;

public class i1 {
    public static int a(Context context) {
        return SdkVersionUtil.getVersion(context);
    }

    public static int a(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
