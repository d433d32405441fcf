// Stand-in for the ad kit's collection helper.
package com.huawei.openalliance.ad.utils;

import java.util.Collection;

public class ListUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
