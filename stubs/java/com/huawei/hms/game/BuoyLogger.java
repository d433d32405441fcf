// Stand-in for the vendor SDK's short-named logger used by the buoy client: debug, error and info, through GameLogger.
package com.huawei.hms.game;

public class BuoyLogger {
    static void debug(String tag, String msg) {
        GameLogger.debug(tag, msg);
    }

    static void error(String tag, String msg) {
        GameLogger.error(tag, msg);
    }

    static void info(String tag, String msg) {
        GameLogger.info(tag, msg);
    }
}
