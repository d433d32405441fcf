// Stand-in for the ad SDK's OMID video quartile.
package com.huawei.hms.ads;

public enum VideoQuartile {
    FIRST, MIDPOINT, THIRD
}
