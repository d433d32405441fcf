/*
 * Turns the IAP service's reply to a sandbox-activation query into an IsSandboxActivatedResult
 * completed through a TaskCompletionSource. doExecute first reports the exit to analytics for any
 * non-null response code. It then fails the task on an empty reply or a non-zero error code.
 * Otherwise it parses the JSON into an entity and copies its sandbox fields into the result.
 * getMinApkVersion raises the required service version for this call.
 */
package com.huawei.hms.iap;

import android.text.TextUtils;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.iap.entity.IsSandboxActivatedResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

public class IsSandboxActivatedApiCall extends TaskApiCall<c, IsSandboxActivatedResult> {

    /**
     * The parameter string is passed through unchanged as the request body.
     */
    public IsSandboxActivatedApiCall(String uri, String param, String transactionId) {
        super(uri, param, transactionId);
    }

    @Override
    protected void doExecute(c client, ResponseErrorCode responseErrorCode, String resultInfo,
            TaskCompletionSource<IsSandboxActivatedResult> taskCompletionSource) {
        // A null response code fails the task with status 1 and skips analytics reporting.
        if (responseErrorCode == null) {
            taskCompletionSource.setException(new IapApiException(new Status(1)));
            return;
        } else {
            // Runs before the content checks, so failures as well as successes are reported.
            HiAnalyticsClient.reportExit(client.getContext(), this.getUri(), this.getTransactionId(),
                    responseErrorCode.getStatusCode(), responseErrorCode.getErrorCode(),
                    50100300);
        }
        // An empty reply fails the task with the response's code and reason, whatever that code
        // is.
        if (TextUtils.isEmpty(resultInfo)) {
            taskCompletionSource.setException(new IapApiException(
                    new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason())));
            return;
        }
        // Unlike the readiness call, failure here never parses the reply, and the Status holds
        // only the code and reason.
        if (responseErrorCode.getErrorCode() != 0) {
            HMSLog.i("IsSandboxActivatedTaskApiCall", "onResult, returnCode: " + responseErrorCode.getErrorCode());
            taskCompletionSource.setException(new IapApiException(
                    new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason())));
            return;
        }
        HMSLog.i("IsSandboxActivatedTaskApiCall", "onResult, success");
        // JSON is parsed only after both failure checks pass, so the entity is built solely on
        // success.
        final com.huawei.hms.iap.entity.c ret = new com.huawei.hms.iap.entity.c();
        JsonUtil.jsonToEntity(resultInfo, ret);
        IsSandboxActivatedResult isSandboxActivatedResult = new IsSandboxActivatedResult();
        isSandboxActivatedResult.setReturnCode(ret.getReturnCode());
        isSandboxActivatedResult.setErrMsg(ret.getErrMsg());
        isSandboxActivatedResult.setIsSandboxUser(ret.getIsSandboxUser());
        isSandboxActivatedResult.setIsSandboxApk(ret.getIsSandboxApk());
        isSandboxActivatedResult.setVersionInApk(ret.getVersionInApk());
        isSandboxActivatedResult.setVersionFrMarket(ret.getVersionFrMarket());
        // The success Status is built from the response's status code, not its error code,
        // together with the error reason.
        isSandboxActivatedResult
                .setStatus(new Status(responseErrorCode.getStatusCode(), responseErrorCode.getErrorReason()));
        taskCompletionSource.setResult(isSandboxActivatedResult);
    }

    /**
     * Overrides the inherited minimum service version with a fixed constant for this query.
     */
    @Override
    public int getMinApkVersion() {
        return 40002300;
    }
}
