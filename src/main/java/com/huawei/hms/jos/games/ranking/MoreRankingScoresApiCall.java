/*
 * Completes a task with a page of ranking scores loaded by
 * RankingsClientImpl.getMoreRankingScores. doExecute first reports the exit to analytics with the
 * call's uri and transaction id. It fails the task with the service's error code and reason when
 * either the status code or the error code is nonzero. Otherwise it parses the response with
 * RankingScoreParser.
 */
package com.huawei.hms.jos.games.ranking;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.game.DensityUtil;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.jos.games.RankingsClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;

final class MoreRankingScoresApiCall extends TaskApiCall<GameHmsClient, RankingsClient.RankingScores> {
    MoreRankingScoresApiCall(String uri, String jsonParams, String transactionId) {
        super(uri, jsonParams, transactionId);
    }

    @Override
    protected void doExecute(GameHmsClient client, ResponseErrorCode errorCode, String jsonReposeHeader,
            TaskCompletionSource<RankingsClient.RankingScores> tcs) {
        HMSLog.i("GetMoreRankingScoreApiCall", "GetMoreRankingScoreApiCall doExecute onResult " + errorCode.getErrorCode());
        HiAnalyticsClient.reportExit(client.getContext(), getUri(), getTransactionId(), errorCode.getStatusCode(), errorCode.getErrorCode(),
            DensityUtil.getSdkVersion(client.getContext()));

        // Success needs both codes to be zero; the reason text is passed on unchanged.
        if (errorCode.getStatusCode() != 0 || errorCode.getErrorCode() != 0) {
            Status status = new Status(errorCode.getErrorCode(), errorCode.getErrorReason());
            tcs.setException(new ApiException(status));
            return;
        }

        // When the parser returns null, the task fails with status 7215 and the service's reason.
        RankingsClient.RankingScores datas = RankingScoreParser.parseRankingScoresData(jsonReposeHeader);
        if (datas != null) {
            tcs.setResult(datas);
        } else {
            Status status = new Status(7215, errorCode.getErrorReason());
            tcs.setException(new ApiException(status));
        }
    }

    @Override
    public int getMinApkVersion() {
        return 40000000;
    }
}
