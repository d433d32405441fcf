// Stand-in for the vendor SDK's hex encoder.
package com.huawei.hms.utils;

public class HEX {
    public static String encodeHexString(byte[] data, boolean lowerCase) {
        StringBuilder text = new StringBuilder(data.length * 2);
        for (byte b : data) {
            text.append(String.format(lowerCase ? "%02x" : "%02X", b & 0xff));
        }
        return text.toString();
    }
}
