/*
 * Completes the task for a single ranking summary request. When the service responds, it logs the
 * error code and reports the call's exit to the analytics client. It then either fails the task
 * with an ApiException or sets the Ranking parsed from the response body.
 */
package com.huawei.hms.jos.games.ranking;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.game.DensityUtil;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;

final class GetRankingSummaryApiCall extends TaskApiCall<GameHmsClient, Ranking> {
    GetRankingSummaryApiCall(final String uri, final String transactionId, String apiName) {
        super(uri, transactionId, apiName);
    }

    @Override
    protected void doExecute(final GameHmsClient client, final ResponseErrorCode errorCode, String rspData,
        final TaskCompletionSource<Ranking> source) {
        HMSLog.i("GetRankingSummaryApiCall", "doExecute onResult " + errorCode.getErrorCode());
        HiAnalyticsClient.reportExit(client.getContext(), this.getUri(), this.getTransactionId(),
            errorCode.getStatusCode(), errorCode.getErrorCode(), DensityUtil.getApkVersion(client.getContext()));
        // A nonzero status code or error code counts as failure. The exception's Status carries
        // the error code and reason, not the status code.
        if (errorCode.getStatusCode() != 0 || errorCode.getErrorCode() != 0) {
            Status status = new Status(errorCode.getErrorCode(), errorCode.getErrorReason());
            source.setException(new ApiException(status));
            return;
        }
        // No check on the body is made here, so Ranking.fromJson alone decides how an empty or
        // malformed body is handled.
        source.setResult(Ranking.fromJson(rspData));
    }

    @Override
    public int getMinApkVersion() {
        return 40000000;
    }
}
