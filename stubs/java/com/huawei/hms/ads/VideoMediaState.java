// Stand-in for the ad SDK's video player state for OMID.
package com.huawei.hms.ads;

public enum VideoMediaState {
    NORMAL, FULLSCREEN
}
