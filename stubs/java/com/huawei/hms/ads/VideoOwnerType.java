// Stand-in for the ad SDK's OMID video owner type.
package com.huawei.hms.ads;

public enum VideoOwnerType {
    NATIVE, JAVASCRIPT, NONE
}
