// Stand-in for the ad SDK's OMID media owner type.
package com.huawei.hms.ads;

public enum MediaOwnerType {
    NATIVE, JAVASCRIPT, NONE
}
