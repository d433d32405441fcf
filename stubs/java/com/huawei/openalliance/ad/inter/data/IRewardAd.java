// Stand-in for the ad kit's rewarded ad interface (no member is called).
package com.huawei.openalliance.ad.inter.data;

public interface IRewardAd {
}
