package com.huawei.hms.ads;

import com.huawei.openalliance.ad.views.interfaces.ViewCallback;

public class ShowEventReporter extends BaseViewHandler {

    /**
     * Instantiates a new Reporter.
     *
     * @param context  the context
     * @param callback the callback
     */
    public ShowEventReporter(AdContext context, ViewCallback callback) {
        super(context, callback);
    }

    @Override
    public void reportShow() {
        // Prepares, then starts the report, in that order, both through BaseViewHandler.
        this.prepareReport();
        this.startReport();
    }

}
