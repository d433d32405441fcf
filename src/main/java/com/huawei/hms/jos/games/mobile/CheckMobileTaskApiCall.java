/*
 * Turns the reply to a game.checkMobile request into a CheckResult task outcome, then reports the
 * call's exit to analytics. A non-zero status or error code fails the task with an ApiException
 * built from the error code and reason. On success an empty body completes the task with null,
 * unlike the game metadata call, which treats that as an error; otherwise CheckResult.fromJson
 * parses the body.
 */
package com.huawei.hms.jos.games.mobile;

import android.text.TextUtils;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.game.DensityUtil;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;

public class CheckMobileTaskApiCall extends TaskApiCall<GameHmsClient, CheckResult> {

    public CheckMobileTaskApiCall(String uri, String jsonStr, String transactionId) {
        super(uri, jsonStr, transactionId);
    }

    @Override
    protected void doExecute(GameHmsClient client, ResponseErrorCode errorCode, String rawData,
                             TaskCompletionSource<CheckResult> taskCompletionSource) {
        HMSLog.i("CheckMobileTaskApiCall", "CheckMobileTaskApiCall onResult " + errorCode.getStatusCode());

        if(errorCode.getStatusCode() != 0 || errorCode.getErrorCode() != 0) {
            taskCompletionSource.setException(new ApiException(new Status(errorCode.getErrorCode(),errorCode.getErrorReason())));
        }else {
            if(TextUtils.isEmpty(rawData)) {
                taskCompletionSource.setResult(null);
            }else {
                taskCompletionSource.setResult(CheckResult.fromJson(rawData));
            }
        }
        // Runs on every path, closing the analytics entry opened under the transaction id that
        // MobileClientImpl passed to the constructor.
        HiAnalyticsClient.reportExit(client.getContext(), getUri(), getTransactionId(), errorCode.getStatusCode(),
                errorCode.getErrorCode(), DensityUtil.getAnalyticsVersion(client.getContext()));
    }

    @Override
    public int getMinApkVersion() {
        return 40000000;
    }
}
