// Stand-in for the analytics SDK's service kinds that an event belongs to.
package com.tendcloud.tenddata;

public enum ServiceType {
    APP(1), TRACKING(2), FINTECH(3);

    private final int index;

    ServiceType(int index) {
        this.index = index;
    }

    public int index() {
        return index;
    }
}
