/*
 * Turns the IAP service's reply to an owned-purchases query into an OwnedPurchasesResult completed
 * through a TaskCompletionSource. The framework passes the response code and the raw JSON reply to
 * doExecute. doExecute reports the exit to analytics, then fails the task on a null code, an empty
 * reply or a non-zero error code. On success it parses the JSON and copies the purchase lists, the
 * signatures and the continuation token into the result.
 */
package com.huawei.hms.iap;

import android.text.TextUtils;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

public class OwnedPurchasesApiCall extends TaskApiCall<c, OwnedPurchasesResult> {

    /**
     * The parameter string is sent unchanged as the request body.
     */
    public OwnedPurchasesApiCall(String uri, String param, String transactionId) {
        super(uri, param, transactionId);
    }

    @Override
    protected void doExecute(c client, ResponseErrorCode responseErrorCode, String resultInfo,
            TaskCompletionSource<OwnedPurchasesResult> taskCompletionSource) {
        // A null response code fails the task with status 1, before any analytics reporting.
        if (responseErrorCode == null) {
            taskCompletionSource.setException(new IapApiException(new Status(1)));
            return;
        } else {
            // Reported for every non-null response, ahead of the content and error checks.
            HiAnalyticsClient.reportExit(client.getContext(), this.getUri(), this.getTransactionId(),
                    responseErrorCode.getStatusCode(), responseErrorCode.getErrorCode(),
                    50100300);
        }

        // An empty reply fails the task with the response's own code and reason, even if that code
        // is 0.
        if (TextUtils.isEmpty(resultInfo)) {
            taskCompletionSource.setException(new IapApiException(
                    new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason())));
            return;
        }
        // A non-zero error code fails the task without parsing the reply, so no partial purchase
        // data reaches the caller.
        if (responseErrorCode.getErrorCode() != 0) {
            HMSLog.i("OwnedPurchasesTaskApiCall", "onResult, returnCode: " + responseErrorCode.getErrorCode());
            taskCompletionSource.setException(new IapApiException(
                    new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason())));
            return;
        }
        HMSLog.i("OwnedPurchasesTaskApiCall", "onResult, success");
        // Parsing is reached only when the reply is non-empty and the error code is 0.
        final com.huawei.hms.iap.entity.d ret = new com.huawei.hms.iap.entity.d();
        JsonUtil.jsonToEntity(resultInfo, ret);

        // Every list and the continuation token are passed from the parsed entity to the result
        // with no filtering.
        OwnedPurchasesResult ownedPurchasesResult = new OwnedPurchasesResult();
        ownedPurchasesResult.setReturnCode(ret.getReturnCode());
        ownedPurchasesResult.setErrMsg(ret.getErrMsg());
        ownedPurchasesResult.setContinuationToken(ret.getContinuationToken());
        ownedPurchasesResult.setItemList(ret.getItemList());
        ownedPurchasesResult.setInAppPurchaseDataList(ret.getInAppPurchaseDataList());
        ownedPurchasesResult.setInAppSignature(ret.getInAppSignatureList());
        // The success Status is built from the error code, which is 0 at this point, and the error
        // reason.
        ownedPurchasesResult
                .setStatus(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason()));
        // The placed in-app purchase data and signature lists are copied in the same way as the
        // main lists.
        ownedPurchasesResult.setPlacedInappPurchaseDataList(ret.getPlacedInappPurchaseDataList());
        ownedPurchasesResult.setPlacedInappSignatureList(ret.getPlacedInappSignatureList());
        taskCompletionSource.setResult(ownedPurchasesResult);
    }
}
