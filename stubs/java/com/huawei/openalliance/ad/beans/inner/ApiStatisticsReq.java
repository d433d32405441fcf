// Stand-in for the ad kit's API statistics report, sent as JSON.
package com.huawei.openalliance.ad.beans.inner;

import com.huawei.openalliance.ad.beans.metadata.DelayInfo;

public class ApiStatisticsReq {

    private long cost;
    private String apiName;
    private String requestId;
    private int totalReqSlot;
    private int slotSize;
    private DelayInfo delayInfo;

    public void setCost(long cost) {
        this.cost = cost;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setTotalReqSlot(int totalReqSlot) {
        this.totalReqSlot = totalReqSlot;
    }

    public void setSlotSize(int slotSize) {
        this.slotSize = slotSize;
    }

    public void setDelayInfo(DelayInfo delayInfo) {
        this.delayInfo = delayInfo;
    }
}
