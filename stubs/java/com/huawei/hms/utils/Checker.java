// Stand-in for the vendor SDK's argument check.
package com.huawei.hms.utils;

public class Checker {
    public static <T> T checkNonNull(T value) {
        if (value == null) {
            throw new NullPointerException("must not be null");
        }
        return value;
    }
}
