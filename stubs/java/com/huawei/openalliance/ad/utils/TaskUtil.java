// Stand-in for the ad kit's guarded call helper.
package com.huawei.openalliance.ad.utils;

import java.util.concurrent.Callable;

public class TaskUtil {

    /** The callable's result, or defaultValue when it throws or gives null. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> T callWithDefault(Callable callable, T defaultValue) {
        try {
            Object result = callable.call();
            return result == null ? defaultValue : (T) result;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
