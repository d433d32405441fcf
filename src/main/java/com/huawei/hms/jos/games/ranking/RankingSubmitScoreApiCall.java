/*
 * Handles the response to a score submission whose task carries no value (Void). A nonzero error
 * code or status code fails the task with an ApiException built from the error code and reason.
 * The response body is not read.
 */
package com.huawei.hms.jos.games.ranking;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.log.HMSLog;

class RankingSubmitScoreApiCall extends TaskApiCall<GameHmsClient, Void> {
    RankingSubmitScoreApiCall(final String uri, final String transactionId, String apiName) {
        super(uri, transactionId, apiName);
    }

    @Override
    protected void doExecute(final GameHmsClient client, final ResponseErrorCode errorCode, String rspData,
        final TaskCompletionSource<Void> source) {
        HMSLog.i("RankingSubmitScoreApiCall", "doExecute onResult " + errorCode.getErrorCode());
        if (errorCode.getErrorCode() != 0 || errorCode.getStatusCode() != 0) {
            source.setException(new ApiException(new Status(errorCode.getErrorCode(), errorCode.getErrorReason())));
        } else {
            // On success this branch only logs and passes nothing to source.
            HMSLog.i("RankingSubmitScoreApiCall", "onResult rspCode" + errorCode.getErrorCode());
        }
    }

    @Override
    public int getMinApkVersion() {
        return 40000000;
    }
}
