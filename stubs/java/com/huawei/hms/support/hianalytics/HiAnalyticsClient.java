// Stand-in for the vendor's analytics of SDK calls (not rebuilt): logs each call's entry and exit; reportEntry hands out the transaction id.
package com.huawei.hms.support.hianalytics;

import android.content.Context;

import com.huawei.hms.support.log.HMSLog;

import java.util.UUID;

public class HiAnalyticsClient {
    private static final String TAG = "HiAnalyticsClient";

    public static String reportEntry(Context context, String api, int version) {
        String transactionId = UUID.randomUUID().toString();
        HMSLog.i(TAG, "entry " + api + " v" + version + " " + transactionId);
        return transactionId;
    }

    public static void reportExit(Context context, String api, String transactionId, int statusCode, int errorCode,
        int version) {
        HMSLog.i(TAG, "exit " + api + " v" + version + " " + transactionId + " " + statusCode + "/" + errorCode);
    }

    public static void reportExit(Context context, String api, String transactionId, int statusCode, int errorCode) {
        HMSLog.i(TAG, "exit " + api + " " + transactionId + " " + statusCode + "/" + errorCode);
    }
}
