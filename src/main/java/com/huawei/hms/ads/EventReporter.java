/*
 * Turns ad request timing, playback progress and error details into JSON and sends them as named
 * remote calls. Timing reports take the cost as the current time minus the request time, with the
 * current time read on the calling thread. They report nothing when the request time is not
 * positive or not in the past, and the rest of their work runs on AsyncExec. Play progress and
 * error reports also run on AsyncExec, while video start cost is sent on the calling thread. No
 * call here passes a result callback.
 */
package com.huawei.hms.ads;

import android.content.Context;

import com.huawei.openalliance.ad.beans.inner.AnalysisEventReport;
import com.huawei.openalliance.ad.beans.inner.ApiStatisticsReq;
import com.huawei.openalliance.ad.beans.metadata.DelayInfo;
import com.huawei.openalliance.ad.inter.data.AdContentData;
import com.huawei.openalliance.ad.inter.data.IAd;
import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;
import com.huawei.openalliance.ad.ipc.RemoteCaller;
import com.huawei.openalliance.ad.utils.AsyncExec;
import com.huawei.openalliance.ad.utils.JsonUtil;
import com.huawei.openalliance.ad.utils.ListUtil;
import com.huawei.openalliance.ad.utils.MapUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Reports ad statistics and analysis events through a remote call.
 */
public class EventReporter {

    /**
     * Splash timing uses the shared reportAdEvent path under the "splashOT" API name, with the
     * same time checks and null-delayInfo check.
     */
    public static void reportSplashAd(final Context context, final int slotSize, final String reqId,
        final int totalSlot, final AdContentData content, final long requestTimeMillis, final DelayInfo delayInfo) {
        reportAdEvent(context, "splashOT", slotSize, reqId, totalSlot, content, requestTimeMillis, delayInfo);
    }

    /**
     * Aggregates a map keyed by slot: every key goes into slotIds, even one with an empty or null
     * list, while contentIds gathers the content ID of each non-null ad. For example,
     * {a:[ad1,null], b:[]} gives slotIds [a,b] and one content ID, that of ad1.
     */
    public static <T extends IAd> void reportLoadAdMap(final Context context, final int slotNum, final String reqId,
        final int totalSlot, final Map<String, List<T>> adMap, final long requestTimeMillis) {
        // Read before the async hop so that queue delay is not counted. A request at 1000 with now
        // at 1350 gives a cost of 350 ms.
        final long currentTime = System.currentTimeMillis();
        if (requestTimeMillis <= 0 || requestTimeMillis >= currentTime) {
            return;
        }
        AsyncExec.execute(new Runnable() {
            @Override
            public void run() {
                DelayInfo delayInfo = new DelayInfo();
                delayInfo.setCost(currentTime - requestTimeMillis);
                // With an empty map, delayInfo carries only the cost and no ID lists.
                if (!MapUtil.isEmpty(adMap)) {
                    List<String> slotIds = new ArrayList<String>();
                    List<String> contentIds = new ArrayList<String>();
                    for (Map.Entry<String, List<T>> entry : adMap.entrySet()) {
                        slotIds.add(entry.getKey());
                        List<T> adList = entry.getValue();
                        if (ListUtil.isEmpty(adList)) {
                            continue;
                        }
                        for (T ad : adList) {
                            if (ad != null) {
                                contentIds.add(ad.getContentId());
                            }
                        }
                    }
                    delayInfo.setSlotIds(slotIds);
                    delayInfo.setContentIds(contentIds);
                }
                ApiStatisticsReq req = buildStatisticsReq(delayInfo.getCost(), "loadAd", reqId, totalSlot, slotNum,
                    delayInfo);
                sendReport(context, "apistatistics", JsonUtil.toJson(req), null, null);
            }
        });
    }

    public static void reportLoadAd(final Context context, final int slotSize, final String reqId,
        final int totalSlot, final AdContentData content, final long requestTimeMillis, final DelayInfo delayInfo) {
        // A slot size of -2 skips the report entirely.
        if (-2 == slotSize) {
            return;
        }
        reportAdEvent(context, "loadAd", slotSize, reqId, totalSlot, content, requestTimeMillis, delayInfo);
    }

    public static void reportAdEvent(final Context context, final String methodName, final int slotSize,
        final String reqId, final int totalSlot, final AdContentData content, final long requestTimeMillis,
        final DelayInfo delayInfo) {
        final long currentTime = System.currentTimeMillis();
        // delayInfo is written on the background thread rather than copied, so the caller's object
        // receives the computed cost and ad fields.
        if (requestTimeMillis <= 0 || requestTimeMillis >= currentTime || delayInfo == null) {
            return;
        }
        AsyncExec.execute(new Runnable() {
            @Override
            public void run() {
                delayInfo.setCost(currentTime - requestTimeMillis);
                // Without content only the cost is set. With content, the ad type and a single
                // content ID are added. The server, network and parse costs are copied from the
                // content's own DelayInfo when it has one.
                if (content != null) {
                    delayInfo.setAdType(content.getAdType());
                    delayInfo.setContentIds(Collections.singletonList(content.getContentId()));
                    DelayInfo info = content.getDelayInfo();
                    if (info != null) {
                        delayInfo.setServerCost(info.getServerCost());
                        delayInfo.setNetworkCost(info.getNetworkCost());
                        delayInfo.setParseCost(info.getParseCost());
                    }
                }

                // The cost goes both into the request's own cost field and inside delayInfo.
                ApiStatisticsReq req = buildStatisticsReq(delayInfo.getCost(), methodName, reqId, totalSlot, slotSize,
                    delayInfo);
                sendReport(context, "apistatistics", JsonUtil.toJson(req), null, null);
            }
        });
    }

    private static ApiStatisticsReq buildStatisticsReq(long consumeTime, String methodName, String reqId,
        int totalReqSlot, int slotSize, DelayInfo delayInfo) {
        ApiStatisticsReq req = new ApiStatisticsReq();
        req.setCost(consumeTime);
        req.setApiName(methodName);
        req.setRequestId(reqId);
        req.setTotalReqSlot(totalReqSlot);
        req.setSlotSize(slotSize);
        req.setDelayInfo(delayInfo);
        return req;
    }

    /**
     * Runs on the calling thread, unlike the other reports. Start and end times are passed as
     * given, without being subtracted here.
     */
    public static void reportVideoStartCost(final Context context, String videoKey, long startTime, long endTime) {
        AnalysisEventReport report = new AnalysisEventReport();
        report.setVideoKey(videoKey);
        report.setStartTime(startTime);
        report.setEndTime(endTime);
        sendReport(context, "rptVideoStartCostTime", JsonUtil.toJson(report), null, null);
    }

    public static void reportPlayProgress(final Context context, final String contentId, final long remainTime,
        final long contentRemainTime) {
        AsyncExec.execute(new Runnable() {
            @Override
            public void run() {
                AnalysisEventReport report = new AnalysisEventReport();
                report.setAdId(contentId);
                report.setRemainTime(remainTime);
                report.setContentRemainTime(contentRemainTime);
                sendReport(context, "rptPlayProgress", JsonUtil.toJson(report), null, null);
            }
        });
    }

    public static void reportInnerError(final Context context, final String errorReason, final String errorType,
        final int errorCode, final int path, final String adId) {
        AsyncExec.execute(new Runnable() {
            @Override
            public void run() {
                AnalysisEventReport report = new AnalysisEventReport();
                report.setPath(path);
                report.setErrorCode(errorCode);
                report.setErrorReason(errorReason);
                report.setErrorType(errorType);
                report.setAdId(adId);
                sendReport(context, "rptInnerErrorEvent", JsonUtil.toJson(report), null, null);
            }
        });
    }

    /**
     * Every caller here passes null for callback and retType, so each call is fire-and-forget.
     */
    private static <T> void sendReport(Context context, String methodName, String content,
        RemoteCallResultCallback<T> callback, Class<T> retType) {
        RemoteCaller.getInstance(context).call(methodName, content, callback, retType);
    }
}
