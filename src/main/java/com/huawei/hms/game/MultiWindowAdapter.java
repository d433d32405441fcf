/*
 * Decides whether a context is in multi-window mode by trying three sources in turn. For an
 * Activity it first asks the vendor activity window mode, then the vendor global multi-window
 * flag, then, on API 24 or later, the platform Activity check. Each vendor call is wrapped in a
 * catch of Throwable, so any error falls through to the next source. A non-Activity context, or an
 * Activity below API 24, reports false when the vendor calls fail.
 */
package com.huawei.hms.game;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.huawei.android.app.ActivityManagerEx;
import com.huawei.android.app.HwMultiWindowEx;

public class MultiWindowAdapter {
    private static MultiWindowAdapter instance;

    public static synchronized MultiWindowAdapter getInstance() {
        if (instance == null) {
            instance = new MultiWindowAdapter();
        }
        return instance;
    }

    public boolean isInMultiWindow(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            try {
                // window mode 1 is full screen
                boolean flag = ActivityManagerEx.getActivityWindowMode(activity) != 1;
                GameLogger.info("MultiWindowAdapter", "isInMultiWindowMode1: " + flag);
                return flag;
            } catch (Throwable e) {
                GameLogger.info("MultiWindowAdapter", "isInMultiWindowMode1 fail");
            }
        }
        try {
            boolean flag = HwMultiWindowEx.isInMultiWindowMode();
            GameLogger.info("MultiWindowAdapter", "isInMultiWindowMode2: " + flag);
            return flag;
        } catch (Throwable e1) {
            GameLogger.info("MultiWindowAdapter", "isInMultiWindowMode2 fail");
            if (((context instanceof Activity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
                boolean flag = ((Activity) context).isInMultiWindowMode();
                GameLogger.info("MultiWindowAdapter", "isInMultiWindowMode3: " + flag);
                return flag;
            }
            return false;
        }
    }
}
