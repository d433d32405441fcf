// Stand-in for the ad kit's timing record of an ad request, sent as JSON.
package com.huawei.openalliance.ad.beans.metadata;

import java.util.List;

public class DelayInfo {

    private long cost;
    private long serverCost;
    private long networkCost;
    private long parseCost;
    private int adType;
    private List<String> slotIds;
    private List<String> contentIds;

    public long getCost() {
        return cost;
    }

    public void setCost(long cost) {
        this.cost = cost;
    }

    public long getServerCost() {
        return serverCost;
    }

    public void setServerCost(long serverCost) {
        this.serverCost = serverCost;
    }

    public long getNetworkCost() {
        return networkCost;
    }

    public void setNetworkCost(long networkCost) {
        this.networkCost = networkCost;
    }

    public long getParseCost() {
        return parseCost;
    }

    public void setParseCost(long parseCost) {
        this.parseCost = parseCost;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setSlotIds(List<String> slotIds) {
        this.slotIds = slotIds;
    }

    public void setContentIds(List<String> contentIds) {
        this.contentIds = contentIds;
    }
}
