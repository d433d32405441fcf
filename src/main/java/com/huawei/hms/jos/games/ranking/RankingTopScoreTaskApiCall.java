/*
 * Completes a task whose result is a RankingScores that RankingScoreParser reads from the response
 * body. Service failures become an ApiException with the returned error code and reason. A body
 * the parser cannot turn into a result becomes an ApiException with code 7215 instead.
 */
package com.huawei.hms.jos.games.ranking;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.jos.games.RankingsClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.log.HMSLog;

final class RankingTopScoreTaskApiCall extends TaskApiCall<GameHmsClient, RankingsClient.RankingScores> {
    RankingTopScoreTaskApiCall(final String uri, final String transactionId, String apiName) {
        super(uri, transactionId, apiName);
    }

    @Override
    protected void doExecute(final GameHmsClient client, final ResponseErrorCode errorCode, String rspData,
        final TaskCompletionSource<RankingsClient.RankingScores> source) {
        HMSLog.i("RankingTopScoreTaskApiCall", "doExecute onResult: " + errorCode.getErrorCode());
        if (errorCode.getStatusCode() != 0 || errorCode.getErrorCode() != 0) {
            source.setException(new ApiException(new Status(errorCode.getErrorCode(), errorCode.getErrorReason())));
        } else {
            RankingsClient.RankingScores rankingScores = RankingScoreParser.parseRankingScoresData(rspData);
            // The parser returns null for an empty or unparseable body. The reason is copied from
            // a response that reported success.
            if (rankingScores == null) {
                Status status = new Status(7215, errorCode.getErrorReason());
                source.setException(new ApiException(status));
                return;
            }
            source.setResult(rankingScores);
        }
    }

    @Override
    public int getMinApkVersion() {
        // Returns 40000000, the same value each shown call class returns from getMinApkVersion.
        return 40000000;
    }
}
