/*
 * Completes a task whose result is an integer status read from the JSON response body. A nonzero
 * status or error code fails the task with an ApiException; otherwise the "ranking_switch_status"
 * field becomes the result. No analytics exit is reported here.
 */
package com.huawei.hms.jos.games.ranking;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.log.HMSLog;

import org.json.JSONException;
import org.json.JSONObject;

class RankingSetStatusTaskApiCall extends TaskApiCall<GameHmsClient, Integer> {
    RankingSetStatusTaskApiCall(final String uri, final String transactionId, String apiName) {
        super(uri, transactionId, apiName);
    }

    @Override
    protected void doExecute(final GameHmsClient client, final ResponseErrorCode errorCode, String rspData,
        final TaskCompletionSource<Integer> source) {
        HMSLog.i("RankingSetStatusTaskApiCall", "doExecute onResult: " + errorCode.getErrorCode());
        if (errorCode.getStatusCode() != 0 || errorCode.getErrorCode() != 0) {
            source.setException(new ApiException(new Status(errorCode.getErrorCode(), errorCode.getErrorReason())));
        } else {
            try {
                // A body that is not a JSON object fails the task with the parse error.
                JSONObject jsonObj = new JSONObject(rspData);
                // A missing or non-numeric field yields 0. Both {} and
                // {"ranking_switch_status":"x"} complete with 0, while {"ranking_switch_status":1}
                // completes with 1.
                int status = jsonObj.optInt("ranking_switch_status", 0);
                source.setResult(status);
            } catch (JSONException e) {
                HMSLog.i("RankingSetStatusTaskApiCall", "onResult body to json error" + errorCode.getErrorCode());
                // The raw JSONException is passed to the task without being wrapped in an
                // ApiException, so callers see a different exception type than for service errors.
                source.setException(e);
            }
        }
    }

    @Override
    public int getMinApkVersion() {
        return 40000000;
    }
}
