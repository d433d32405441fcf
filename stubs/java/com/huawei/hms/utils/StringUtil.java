// Stand-in for the vendor SDK's object description for logs.
package com.huawei.hms.utils;

public class StringUtil {
    public static String objDesc(Object object) {
        return object == null ? "null" : object.getClass().getSimpleName() + "@" + Integer.toHexString(object.hashCode());
    }
}
