// Stand-in for the vendor SDK's short-named logger used by the buoy client: a debug, b error, c info, through GameLogger.
package com.huawei.hms.game;

public class i {
    static void a(String tag, String msg) {
        GameLogger.debug(tag, msg);
    }

    static void b(String tag, String msg) {
        GameLogger.error(tag, msg);
    }

    static void c(String tag, String msg) {
        GameLogger.info(tag, msg);
    }
}
