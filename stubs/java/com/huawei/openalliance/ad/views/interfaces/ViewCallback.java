// Stand-in for the ad kit's callback of an ad view (no member is called).
package com.huawei.openalliance.ad.views.interfaces;

public interface ViewCallback {
}
