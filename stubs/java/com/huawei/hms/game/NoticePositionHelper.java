// Stand-in for the vendor SDK's placement of the buoy and its notice around a display notch (the tree's NotchHelper); the vendor ROM's own floating display is not on this device, so isSupported is false.
package com.huawei.hms.game;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

public class NoticePositionHelper {
    private static final NoticePositionHelper INSTANCE = new NoticePositionHelper();

    public static NoticePositionHelper getInstance() {
        return INSTANCE;
    }

    public boolean needsAdjust(Context context) {
        return NotchHelper.getInstance().hasNotch(context);
    }

    public void adjustLayoutParams(WindowManager.LayoutParams params) {
        if (Build.VERSION.SDK_INT >= 28) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    public boolean needsOffset(Context context) {
        return NotchHelper.getInstance().hasNotch(context);
    }

    public int getOffsetY(Context context) {
        return context instanceof Activity ? NotchHelper.getInstance().getNotchHeight((Activity) context) : 0;
    }

    public boolean usesNotchArea(Activity activity) {
        return NotchHelper.getInstance().hasNotch(activity);
    }

    public boolean isSupported(Context context) {
        return false;
    }

    public boolean isEnabledFor(Context context, String packageName) {
        return false;
    }

    public void applyLayoutParams(WindowManager.LayoutParams params) {
        adjustLayoutParams(params);
    }

    public Object getDisplayState(Context context) {
        return null;
    }

    public void showInActivity(Activity activity) {
        GameLogger.warn("NoticePositionHelper", "the ROM's floating display is not available");
    }
}
