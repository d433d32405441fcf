// Stand-in for the ad kit's ad interface.
package com.huawei.openalliance.ad.inter.data;

public interface IAd {

    String getContentId();
}
