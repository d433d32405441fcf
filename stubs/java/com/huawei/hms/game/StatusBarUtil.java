// Stand-in for the vendor SDK's screen helper: dp to px, screen and status bar sizes, the buoy's default place, multi-window (the tree's MultiWindowAdapter).
package com.huawei.hms.game;

import android.content.Context;

public class StatusBarUtil {
    public static int dpToPx(Context context, int dp) {
        return GameSdkUtil.dpToPx(context, dp);
    }

    public static boolean isMultiWindowMode(Context context) {
        return MultiWindowAdapter.getInstance().isInMultiWindow(context);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The left edge. */
    public static int getDefaultX(Context context) {
        return 0;
    }

    /** A quarter of the way down. */
    public static int getDefaultY(Context context) {
        return getScreenHeight(context) / 4;
    }

    /** The buoy's window already lies below the status bar; nothing is moved. */
    public static void adjustForStatusBar(Context context) {
    }
}
