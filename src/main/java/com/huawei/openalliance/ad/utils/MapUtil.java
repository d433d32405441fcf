package com.huawei.openalliance.ad.utils;

import java.util.Map;

/**
 * Map utils
 *
 */
public class MapUtil {

    /**
     * Determines whether is a empty Map.
     *
     * @return whether is a empty Map
     */
    public static <K, V> boolean isEmpty(Map<K, V> map) {
        // A null map counts as empty, so callers need no separate null check.
        return map == null || map.isEmpty();
    }
}
