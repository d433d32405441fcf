/*
 * Process-wide slot that holds one reward ad. Reads and writes go through a single static lock, so
 * a get always sees the most recently set value.
 */
package com.huawei.hms.ads;

import com.huawei.openalliance.ad.inter.data.IRewardAd;

public abstract class RewardAdHolder {

    private static final byte[] lock = new byte[0];

    private static IRewardAd rewardAd;

    /**
     * get reward ad.
     * @return IRewardAd
     */
    public static IRewardAd getRewardAd() {
        synchronized (lock) {
            return rewardAd;
        }
    }

    /**
     * set reward ad.
     * @param rewardAd reward ad.
     */
    public static void setRewardAd(IRewardAd rewardAd) {
        synchronized (lock) {
            // Both branches store the argument. Null clears the slot and is also logged.
            if (rewardAd != null) {
                RewardAdHolder.rewardAd = rewardAd;
            } else {
                AppLogger.info("GlobalDataShare", "set reward ad null");
                RewardAdHolder.rewardAd = null;
            }
        }
    }

}
