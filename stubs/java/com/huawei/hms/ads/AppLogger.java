// Stand-in for the ad SDK's logger; it writes to android.util.Log and keeps no log files.
package com.huawei.hms.ads;

import android.util.Log;

public class AppLogger {

    private static volatile int minLevel = Log.DEBUG;

    public static void debug(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        print(Log.WARN, tag, msg);
    }

    /** Sets the lowest level written; the path and name of the log file are not used. */
    public static void enableLog(int level, String path, String name) {
        minLevel = level;
    }

    private static void print(int level, String tag, String msg) {
        if (level >= minLevel) {
            Log.println(level, tag, String.valueOf(msg));
        }
    }
}
