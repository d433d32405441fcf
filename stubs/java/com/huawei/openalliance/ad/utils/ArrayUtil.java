// Stand-in for the ad kit's array helper.
package com.huawei.openalliance.ad.utils;

public class ArrayUtil {

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
