/*
 * Turns the service's reply to a payment request into the outcome of a task. doExecute receives
 * the client, the error record and the reply JSON, and completes the TaskCompletionSource once. A
 * non-zero error code fails the task with that code and reason. A zero code parses the JSON into
 * PayResp and builds a PayResult whose Status comes from getStatus, which attaches any
 * PendingIntent or Intent that the error record carries.
 */
package com.huawei.hms.support.api.paytask;

import android.app.PendingIntent;
import android.content.Intent;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.PayResp;
import com.huawei.hms.support.api.pay.PayResult;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

public class PayTaskApiCall extends TaskApiCall<PayHmsClient, PayResult> {
    private static final String TAG = "PayTaskApiCall";

    public PayTaskApiCall(String uri, String transactionId, String jsonParams) {
        super(uri, transactionId, jsonParams);
    }

    @Override
    protected void doExecute(PayHmsClient client, ResponseErrorCode error,
                             String responseJson, TaskCompletionSource<PayResult> tcs) {
        // A null error record leaves nothing to judge the reply by, so the task fails with a bare
        // Status(1) and no exit report is sent.
        if (error != null) {
            // The exit report goes out for every non-null error record, on both success and
            // failure, before the task completes.
            HiAnalyticsClient.reportExit(client.getContext(), getUri(),
                    getTransactionId(), error.getStatusCode(), error.getErrorCode());

            if (error.getErrorCode() != 0) {
                HMSLog.i(TAG, "onResult, returnCode: " + error.getErrorCode());
                tcs.setException(new ApiException(
                        new Status(error.getErrorCode(), error.getErrorReason())));
            } else {
                HMSLog.i(TAG, "onResult, success");

                PayResp jsonEntity = new PayResp();
                JsonUtil.jsonToEntity(responseJson, jsonEntity);
                PayResult result = new PayResult();
                // The Status code is retCode from the parsed body, not the error record's code,
                // which is always 0 on this path.
                result.setStatus(getStatus(error, jsonEntity));
                tcs.setResult(result);
            }
        } else {
            tcs.setException(new ApiException(new Status(1)));
        }
    }

    private Status getStatus(ResponseErrorCode error, PayResp jsonEntity) {
        Status status = null;
        // PendingIntent is tested before Intent. A null parcelable, or one of any other type,
        // falls to the last branch and gives a Status with no intent.
        if (error.getParcelable() instanceof PendingIntent) {
            HMSLog.i(TAG, "getStatus, getParcelable is instanceof PendingIntent");
            status = new Status(jsonEntity.retCode, null,
                    (PendingIntent) (error.getParcelable()));
        } else if (error.getParcelable() instanceof Intent) {
            HMSLog.i(TAG, "getStatus, getParcelable is instanceof Intent");
            status = new Status(jsonEntity.retCode, null,
                    (Intent) (error.getParcelable()));
        } else {
            HMSLog.i(TAG, "getStatus, getParcelable else");
            status = new Status(jsonEntity.retCode, null);
        }
        return status;
    }
}
