/*
 * Display media event agent that records at class load whether the OMID AdEvents class is present;
 * its start, loaded, refresh and complete overrides and setSessionManager have empty bodies.
 */
package com.huawei.hms.ads;

public class DisplayEventAgent extends DisplayEventAgentBase {

    private static final String TAG = "DisplayEventAgent";

    private static boolean omidAvailable = false;

    static {
        omidAvailable = ClassChecker.isClassAvailable("com.iab.omid.library.huawei.adsession.AdEvents");
    }


    @Override
    public void start() {
    }

    public void setSessionManager(OmidSessionManager sessionManager) {
    }



    @Override
    public void loaded(MediaVastProperties vastProperties) {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void complete() {
    }
}
