// Stand-in for the vendor SDK's short-named helper: getSdkVersion(Context) is SdkVersionUtil's version, dpToPx(Context, dp) converts dp to px.
package com.huawei.hms.game;

import android.content.Context;

public class GameSdkUtil {
    public static int getSdkVersion(Context context) {
        return SdkVersionUtil.getVersion(context);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
