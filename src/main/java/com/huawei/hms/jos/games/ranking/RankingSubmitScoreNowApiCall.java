/*
 * Completes a score submission task whose result is a ScoreSubmissionInfo built from the JSON
 * response body. Both the status code and the error code must be zero; otherwise the task fails
 * with an ApiException carrying the error code and reason. No analytics exit is reported.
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

class RankingSubmitScoreNowApiCall extends TaskApiCall<GameHmsClient, ScoreSubmissionInfo> {
    RankingSubmitScoreNowApiCall(final String uri, final String transactionId, String apiName) {
        super(uri, transactionId, apiName);
    }

    @Override
    protected void doExecute(final GameHmsClient client, final ResponseErrorCode errorCode, String rspData,
        final TaskCompletionSource<ScoreSubmissionInfo> source) {
        HMSLog.i("RankingSubmitScoreNowApiCall", "doExecute onResult: " + errorCode.getErrorCode());
        if (errorCode.getStatusCode() != 0 || errorCode.getErrorCode() != 0) {
            source.setException(new ApiException(new Status(errorCode.getErrorCode(), errorCode.getErrorReason())));
        } else {
            try {
                // A body that is not a JSON object fails the task with the parse error.
                JSONObject jsonObj = new JSONObject(rspData);
                // Any JSONException raised while building ScoreSubmissionInfo is handled the same
                // way as a parse error.
                ScoreSubmissionInfo info = new ScoreSubmissionInfo(jsonObj);
                source.setResult(info);
            } catch (JSONException e) {
                HMSLog.i("RankingSubmitScoreNowApiCall", "onResult body to json error" + errorCode.getErrorCode());
                // The JSONException itself fails the task, so callers get an exception that is not
                // an ApiException when the body is malformed.
                source.setException(e);
            }
        }
    }

    @Override
    public int getMinApkVersion() {
        return 40000000;
    }
}
