/*
 * Handles the reply to growWithResult by turning the JSON body's rspCode into the Boolean result.
 * A nonzero status or error code fails the task with an ApiException. A body that is not a JSON
 * object fails it with the JSONException itself. The analytics exit event is reported after either
 * outcome.
 */
package com.huawei.hms.jos.games.achievement;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.game.GameSdkUtil;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used to grow achievement with result.
 */
public class GrowWithResultTaskApiCall extends TaskApiCall<GameHmsClient, Boolean> {
    GrowWithResultTaskApiCall(String uri, String jsonParams, String transactionId) {
        super(uri, jsonParams, transactionId);
    }

    @Override
    protected void doExecute(GameHmsClient connectClient, ResponseErrorCode errStatus, String rspJson,
        TaskCompletionSource<Boolean> completionSource) {
        HMSLog.i("GrowWithResultTaskApiCall", "GrowWithResultTaskApiCall onResult: " + errStatus.getErrorCode());
        if (errStatus.getStatusCode() != 0 || errStatus.getErrorCode() != 0) {
            completionSource.setException(new ApiException(
                new Status(errStatus.getErrorCode(), errStatus.getErrorReason())));
        } else {
            try {
                JSONObject result = new JSONObject(rspJson);
                // A missing rspCode defaults to -1, so only an explicit 0 gives true.
                // {"rspCode":0} yields true, while {"rspCode":3} or {} yields false, and the task
                // still succeeds with that false.
                int growResult = result.optInt("rspCode", -1);
                completionSource.setResult(growResult == 0);
            } catch (JSONException e) {
                HMSLog.i("GrowWithResultTaskApiCall",
                    "GrowWithResultTaskApiCall onResult body to json error" + errStatus.getErrorCode());
                completionSource.setException(e);
            }
        }

        HiAnalyticsClient.reportExit(connectClient.getContext(), getUri(), getTransactionId(),
            errStatus.getStatusCode(), errStatus.getErrorCode(), GameSdkUtil.getSdkVersion(connectClient.getContext()));
    }

    @Override
    public int getMinApkVersion() {
        return 30000000;
    }
}
