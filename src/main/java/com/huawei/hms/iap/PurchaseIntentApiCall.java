/*
 * Builds a purchase request from a PurchaseIntentReq and turns the IAP service's reply into a
 * PurchaseIntentResult completed through a TaskCompletionSource. The request-based constructor
 * keeps the request so that isSubPromotion can inspect it, and a subscription promotion raises the
 * API level to 3. getMinApkVersion also depends on isSubPromotion. doExecute reports the exit to
 * analytics, parses the reply before checking the error code, and uses buildStatus on both the
 * failure and the success paths so that any PendingIntent or Intent from the service is carried in
 * the Status.
 */
package com.huawei.hms.iap;

import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseIntentApiCall extends TaskApiCall<c, PurchaseIntentResult> {

    /**
     * Null when the string-parameter constructor is used, which makes isSubPromotion return false
     * for such calls.
     */
    private PurchaseIntentReq purchaseIntentReq;

    /**
     * The field is assigned before isSubPromotion runs, because that check reads it; in the
     * reverse order the API level would never be raised.
     */
    public PurchaseIntentApiCall(String uri, PurchaseIntentReq req, String transactionId) {
        super(uri, JsonUtil.createJsonString(req), transactionId);
        this.purchaseIntentReq = req;
        // Only a request with price type 2 whose reserved info holds a promotionalOffer object
        // sets API level 3.
        if (isSubPromotion()) {
            setApiLevel(3);
        }
    }

    /**
     * Leaves purchaseIntentReq unset, so the API level and the minimum version fall back to the
     * defaults, except for the buyWithPrice URI.
     */
    public PurchaseIntentApiCall(String uri, String param, String transactionId) {
        super(uri, param, transactionId);
    }

    @Override
    protected void doExecute(c client, ResponseErrorCode responseErrorCode, String resultInfo,
        TaskCompletionSource<PurchaseIntentResult> taskCompletionSource) {
        // A null response code fails the task with status 1 and skips analytics.
        if (responseErrorCode == null) {
            taskCompletionSource.setException(new IapApiException(new Status(1)));
            return;
        } else {
            // Each non-null response is reported here, before any failure branch.
            HiAnalyticsClient.reportExit(client.getContext(), this.getUri(), this.getTransactionId(),
                    responseErrorCode.getStatusCode(), responseErrorCode.getErrorCode(),
                    50100300);
        }

        // An empty reply fails the task with the response's code and reason, and no intent is
        // attached.
        if (TextUtils.isEmpty(resultInfo)) {
            taskCompletionSource.setException(new IapApiException(
                    new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason())));
            return;
        }
        // Parsed before the error check so that the same entity reaches buildStatus on both paths.
        final com.huawei.hms.iap.entity.g ret = new com.huawei.hms.iap.entity.g();
        JsonUtil.jsonToEntity(resultInfo, ret);
        // On a non-zero code the exception's Status keeps any PendingIntent or Intent from the
        // response.
        if (responseErrorCode.getErrorCode() != 0) {
            HMSLog.i("PurchaseIntentTaskApiCall", "onResult, returnCode: " + responseErrorCode.getErrorCode());
            taskCompletionSource.setException(new IapApiException(buildStatus(responseErrorCode, ret)));
            return;
        }
        HMSLog.i("PurchaseIntentTaskApiCall", "onResult, success");
        // Payment data and signature come from the parsed reply; the Status comes from the
        // response code.
        PurchaseIntentResult purchaseIntentResult = new PurchaseIntentResult();
        purchaseIntentResult.setReturnCode(ret.getReturnCode());
        purchaseIntentResult.setErrMsg(ret.getErrMsg());
        purchaseIntentResult.setPaymentData(ret.getPaymentData());
        purchaseIntentResult.setPaymentSignature(ret.getPaymentSignature());
        purchaseIntentResult.setStatus(buildStatus(responseErrorCode, ret));
        taskCompletionSource.setResult(purchaseIntentResult);
    }

    /**
     * Checks PendingIntent before Intent, the reverse of the readiness call, and falls back to a
     * code-and-reason Status for a null parcelable or one of any other type.
     */
    private Status buildStatus(ResponseErrorCode responseErrorCode, com.huawei.hms.iap.entity.g result) {
        Status status;
        if (responseErrorCode.getParcelable() instanceof PendingIntent) {
            HMSLog.i("PurchaseIntentTaskApiCall", "getStatus, getParcelable is instanceof PendingIntent");
            PendingIntent pendingIntent = (PendingIntent) responseErrorCode.getParcelable();
            status = new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason(), pendingIntent);
        } else if (responseErrorCode.getParcelable() instanceof Intent) {
            HMSLog.i("PurchaseIntentTaskApiCall", "getStatus, getParcelable is instanceof Intent");
            Intent intent = (Intent) responseErrorCode.getParcelable();
            status = new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason(), intent);
        } else {
            status = new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason());
        }
        return status;
    }

    /**
     * The URI check comes first, so a buyWithPrice call returns its constant even when the request
     * is a subscription promotion.
     */
    @Override
    public int getMinApkVersion() {
        if ("iap.buyWithPrice".equals(this.getUri())) {
            return 40002300;
        } else if (isSubPromotion()) {
            // Reached only for other URIs whose request passes isSubPromotion.
            return 50002300;
        } else {
            // Without a matching URI or a promotion, the inherited minimum applies.
            return super.getMinApkVersion();
        }
    }

    /**
     * True only when the price type is 2 and the reserved info parses as JSON containing a
     * promotionalOffer object. For example, {"promotionalOffer":{}} gives true, while {"x":1}
     * makes getJSONObject throw and gives false.
     */
    private boolean isSubPromotion() {
        // These cheap checks run before any JSON parsing, so a null request, another price type or
        // empty reserved info returns false at once.
        if (purchaseIntentReq == null || purchaseIntentReq.getPriceType() != 2 || TextUtils
                .isEmpty(purchaseIntentReq.getReservedInfor())) {
            return false;
        }
        try {
            final JSONObject jsonObject =
                    new JSONObject(purchaseIntentReq.getReservedInfor()).getJSONObject("promotionalOffer");
            if (jsonObject == null) {
                return false;
            }
            HMSLog.i("PurchaseIntentTaskApiCall", "isSubPromotion");
            return true;
        } catch (JSONException e) {
            HMSLog.w("PurchaseIntentTaskApiCall", "JSONException");
            return false;
        }
    }
}
