// Stand-in for the analytics SDK's developer log; it writes to android.util.Log.
package com.tendcloud.tenddata;

import android.util.Log;

public class Logger {

    private static final String TAG = "Analytics";

    public static volatile boolean enabled = true;

    public static void iForDeveloper(String msg) {
        if (enabled) {
            Log.i(TAG, msg);
        }
    }

    public static void eForDeveloper(String msg) {
        if (enabled) {
            Log.e(TAG, msg);
        }
    }

    public static void logError(String msg, Throwable t) {
        if (enabled) {
            Log.e(TAG, msg, t);
        }
    }
}
