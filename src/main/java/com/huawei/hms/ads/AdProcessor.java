/*
 * Chain of processors that each take an app, its ad content and a start time, and either handle
 * the request and report through their listener or pass it on with dispatch. dispatch copies the
 * current listener onto the next processor before calling its process, so the outcome reaches the
 * original listener however far down the chain it is decided. A chain that runs out of processors
 * reports failure.
 */
package com.huawei.hms.ads;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.AdContentData;
import com.huawei.openalliance.ad.inter.data.AppInfo;

public abstract class AdProcessor {

    protected Context context;

    private ProcessorListener listener;

    private AdProcessor next;

    public AdProcessor(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setListener(ProcessorListener listener) {
        this.listener = listener;
    }

    public void setNext(AdProcessor processor) {
        next = processor;
    }

    public abstract void process(AppInfo app, AdContentData content, long startTime);

    protected void notifySuccess(AppInfo app) {
        if (listener != null) {
            listener.onSuccess(app);
        }
    }

    protected void notifyFailure(AppInfo app) {
        if (listener != null) {
            listener.onFailure(app);
        }
    }

    /**
     * With no next processor the request fails here. Otherwise the listener must be set before
     * process runs, because the next processor may notify straight away.
     */
    protected void dispatch(AppInfo app, AdContentData content, long startTime) {
        if (next == null) {
            notifyFailure(app);
            return;
        }
        next.setListener(listener);
        next.process(app, content, startTime);
    }

    public interface ProcessorListener {

        void onSuccess(AppInfo app);

        void onFailure(AppInfo app);
    }

}
