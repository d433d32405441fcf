// Stand-in for the ad kit's string helper.
package com.huawei.openalliance.ad.utils;

public class StringUtils {

    /** One log line: null becomes empty, line breaks become spaces. */
    public static String formatForLog(String msg) {
        return msg == null ? "" : msg.replace('\r', ' ').replace('\n', ' ');
    }
}
