/*
 * Sets up a delayed reporter: reportWithDelays reads the report delay and the report count from
 * the shared adContext and passes them to the base handler through setDelay and then
 * setReportTimes.
 */
package com.huawei.hms.ads;

import com.huawei.openalliance.ad.utils.TaskUtil;
import com.huawei.openalliance.ad.views.interfaces.ViewCallback;

import java.util.concurrent.Callable;

/**
 * 描述：可延迟上报的Reporter
 */
public class DelayedEventReporter extends BaseViewHandler {


    /**
     * Instantiates a new Reporter.
     *
     * @param context  the context
     * @param callback the callback
     */
    public DelayedEventReporter(AdContext context, ViewCallback callback) {
        super(context, callback);
    }

    @Override
    public void reportWithDelays() {
        // Each getter is wrapped in a Callable so that TaskUtil.callWithDefault can run it with a
        // fallback value: 300 for the delay, in milliseconds going by the getter name, and 2000
        // for the count.
        long delay = TaskUtil.callWithDefault(new Callable() {
            public Long getDelayMillis() {
                return adContext.getReportDelay();
            }

            @Override
            public Object  call() {
                return this.getDelayMillis();
            }
        }, Long.valueOf(300L)).longValue();
        int reportTimes = TaskUtil.callWithDefault(new Callable() {
            public Integer getCount() {
                return adContext.getReportTimes();
            }

            @Override
            public Object  call() {
                return this.getCount();
            }
        }, Integer.valueOf(2000)).intValue();
        setDelay(delay);
        setReportTimes(reportTimes);
    }


}
