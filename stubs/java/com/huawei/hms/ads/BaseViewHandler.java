// Stand-in for the ad SDK's base of an ad view's show reporting; it keeps the report settings, the ad view is not rebuilt.
package com.huawei.hms.ads;

import com.huawei.openalliance.ad.views.interfaces.ViewCallback;

public abstract class BaseViewHandler {

    protected AdContext adContext;

    protected ViewCallback viewCallback;

    private long delay;

    private int reportTimes;

    private boolean prepared;

    private boolean started;

    public BaseViewHandler(AdContext adContext, ViewCallback viewCallback) {
        this.adContext = adContext;
        this.viewCallback = viewCallback;
    }

    public void reportWithDelays() {
    }

    public void reportShow() {
    }

    protected void setDelay(long delayMillis) {
        this.delay = delayMillis;
    }

    protected void setReportTimes(int reportTimes) {
        this.reportTimes = reportTimes;
    }

    protected void prepareReport() {
        prepared = true;
    }

    /** Starts only a prepared report. */
    protected void startReport() {
        started = prepared;
    }
}
