// Stand-in for the ad SDK's OMID ad-session context type.
package com.huawei.hms.ads;

public enum AdSessionContextType {
    HTML, NATIVE
}
