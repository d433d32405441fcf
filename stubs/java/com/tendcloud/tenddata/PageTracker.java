// Stand-in for the analytics SDK's page tracking: posts page start (apiType 4), page end (5) and app launch (session start, 11) to the processing handler.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.os.Message;

public class PageTracker {

    public static void onPageStart(Activity activity, ServiceType service) {
        postPage(activity, 4, service);
    }

    public static void onPageEnd(Activity activity, ServiceType service) {
        postPage(activity, 5, service);
    }

    public static void onAppLaunch(ServiceType service) {
        AnalyticsFacade.EventPayload payload = new AnalyticsFacade.EventPayload();
        payload.paraMap.put("apiType", 11);
        payload.paraMap.put("occurTime", String.valueOf(System.currentTimeMillis()));
        payload.paraMap.put("sessionStart", 1);
        payload.paraMap.put("service", service);
        post(payload);
    }

    private static void postPage(Activity activity, int apiType, ServiceType service) {
        AnalyticsFacade.EventPayload payload = new AnalyticsFacade.EventPayload();
        payload.paraMap.put("apiType", apiType);
        payload.paraMap.put("occurTime", String.valueOf(System.currentTimeMillis()));
        payload.paraMap.put("pageName", CommonUtils.normalize(activity.getLocalClassName()));
        payload.paraMap.put("service", service);
        post(payload);
    }

    private static void post(AnalyticsFacade.EventPayload payload) {
        Message.obtain(AnalyticsFacade.getProcessingHandler(), AnalyticsFacade.MSG_EVENT, payload).sendToTarget();
    }
}
