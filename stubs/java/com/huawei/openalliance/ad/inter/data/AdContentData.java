// Stand-in for the ad kit's ad content record; the ad service that fills it is not rebuilt, so it is read from JSON (JsonUtil.fromJson).
package com.huawei.openalliance.ad.inter.data;

import com.huawei.openalliance.ad.beans.metadata.DelayInfo;

public class AdContentData {

    private String contentId;
    private int adType;
    private DelayInfo delayInfo;
    private String playUrl;

    public String getContentId() {
        return contentId;
    }

    public int getAdType() {
        return adType;
    }

    public DelayInfo getDelayInfo() {
        return delayInfo;
    }

    /** Sets the play URL. */
    public void V(String playUrl) {
        this.playUrl = playUrl;
    }
}
