// Stand-in for the vendor SDK's Base64 helper: android.util.Base64 without line breaks.
package com.huawei.hms.support.log.common;

public class Base64 {
    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.NO_WRAP);
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
