/*
 * Turns the IAP service's reply to an environment-readiness request into an IsEnvReadyResult
 * delivered through a TaskCompletionSource. The framework calls doExecute with the response code
 * and the raw JSON reply. doExecute reports the exit to analytics, fails the task on a missing
 * code, an empty reply or a non-zero error code, and otherwise copies the parsed fields into the
 * result. buildStatus attaches any Intent or PendingIntent from the response to the Status, on
 * both the failure and the success paths.
 */
package com.huawei.hms.iap;

import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

public class IsEnvReadyApiCall extends TaskApiCall<c, IsEnvReadyResult> {

    /**
     * The request body is the JSON string built from null, so this call carries no caller
     * parameters.
     */
    public IsEnvReadyApiCall(String uri, String transactionId) {
        super(uri, JsonUtil.createJsonString(null), transactionId);
    }

    @Override
    protected void doExecute(c client, ResponseErrorCode responseErrorCode, String resultInfo,
            TaskCompletionSource<IsEnvReadyResult> taskCompletionSource) {
        // With no response code there is nothing to report or parse, so the task fails with status
        // code 1 and no analytics exit is logged.
        if (responseErrorCode == null) {
            taskCompletionSource.setException(new IapApiException(new Status(1)));
            return;
        } else {
            // Reporting happens before every later branch, so each non-null response is recorded,
            // including the empty-reply and error cases below.
            HiAnalyticsClient.reportExit(client.getContext(), this.getUri(), this.getTransactionId(),
                    responseErrorCode.getStatusCode(), responseErrorCode.getErrorCode(),
                    50100300);
        }
        // An empty reply fails the task with the response's code and reason even when that code is
        // 0, because no result fields can be filled.
        if (TextUtils.isEmpty(resultInfo)) {
            taskCompletionSource
                    .setException(new IapApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason())));
            return;
        }
        // Parsing happens before the error check here, so the same entity is available to
        // buildStatus on both the failure and the success branch.
        final com.huawei.hms.iap.entity.b ret = new com.huawei.hms.iap.entity.b();
        JsonUtil.jsonToEntity(resultInfo, ret);
        // A non-zero error code fails the task, but the exception's Status still carries any
        // Intent or PendingIntent from the response.
        if (responseErrorCode.getErrorCode() != 0) {
            HMSLog.i("IsEnvReadyTaskApiCall", "onResult, returnCode: " + responseErrorCode.getErrorCode());
            taskCompletionSource.setException(new IapApiException(buildStatus(responseErrorCode, ret)));
            return;
        }
        HMSLog.i("IsEnvReadyTaskApiCall", "onResult, success");
        // Only the return code, status and account flag are copied; any other parsed fields are
        // not exposed.
        IsEnvReadyResult envReadyResult = new IsEnvReadyResult();
        envReadyResult.setReturnCode(ret.getReturnCode());
        envReadyResult.setStatus(buildStatus(responseErrorCode, ret));
        envReadyResult.setAccountFlag(ret.getAccountFlag());
        taskCompletionSource.setResult(envReadyResult);
    }

    /**
     * Checks Intent first, then PendingIntent, and uses a plain code-and-reason Status when the
     * parcelable is null or of another type. For example, error code 5 with a PendingIntent
     * attached yields Status(5, reason, pendingIntent).
     */
    private Status buildStatus(ResponseErrorCode responseErrorCode, com.huawei.hms.iap.entity.b result) {
        Status status;
        if (responseErrorCode.getParcelable() instanceof Intent) {
            HMSLog.i("IsEnvReadyTaskApiCall", "getStatus, getParcelable is instanceof Intent");
            Intent intent = (Intent) responseErrorCode.getParcelable();
            status = new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason(), intent);
        } else if (responseErrorCode.getParcelable() instanceof PendingIntent) {
            HMSLog.i("IsEnvReadyTaskApiCall", "getStatus, getParcelable is instanceof PendingIntent");
            PendingIntent pendingIntent = (PendingIntent) responseErrorCode.getParcelable();
            status = new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason(), pendingIntent);
        } else {
            status = new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason());
        }
        return status;
    }
}
