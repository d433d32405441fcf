/*
 * Completes the task for a request that returns all ranking summaries at once. The response body
 * is read as a JSON array, and each element becomes a Ranking. doExecute logs the call, reports
 * its exit to analytics, then either fails the task or hands it the parsed list.
 */
package com.huawei.hms.jos.games.ranking;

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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

final class GetTotalRankingSummaryApiCall extends TaskApiCall<GameHmsClient, List<Ranking>> {
    GetTotalRankingSummaryApiCall(final String uri, final String transactionId, String apiName) {
        super(uri, transactionId, apiName);
    }

    /**
     * parse rspData to a list of Ranking objects
     *
     * @param rspData JSON array of rankings
     * @return the rankings, or null if rspData is empty, holds no entries or is not valid JSON
     */
    private List<Ranking> parseRankingData(String rspData) {
        // An empty or null body yields a null result rather than a failure, so callers of the task
        // must handle a null list.
        if (TextUtils.isEmpty(rspData)) {
            return null;
        }
        try {
            JSONArray jsonArray = new JSONArray(rspData);
            // An empty array such as "[]" falls through to the final return null, so callers never
            // receive an empty list.
            if (jsonArray.length() > 0) {
                List<Ranking> rankingList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getString passes each element's text to Ranking.fromJson, so a body with two
                    // elements gives a two-entry list in array order.
                    rankingList.add(Ranking.fromJson(jsonArray.getString(i)));
                }
                return rankingList;
            }
        } catch (JSONException exp) {
            // The parse error is logged and swallowed, so the task still completes successfully,
            // only with a null result.
            HMSLog.e("GetTotalRankingSummaryApiCall", "parseRankingData from json meet exception");
        }
        return null;
    }

    @Override
    protected void doExecute(final GameHmsClient client, final ResponseErrorCode errorCode, String rspData,
        final TaskCompletionSource<List<Ranking>> source) {
        HMSLog.i("GetTotalRankingSummaryApiCall", "doExecute onResult " + errorCode.getErrorCode());
        HiAnalyticsClient.reportExit(client.getContext(), this.getUri(), this.getTransactionId(),
            errorCode.getStatusCode(), errorCode.getErrorCode(), DensityUtil.getApkVersion(client.getContext()));
        // Failure is checked before parsing, so rspData is read only when both codes are zero.
        if (errorCode.getStatusCode() != 0 || errorCode.getErrorCode() != 0) {
            Status status = new Status(errorCode.getErrorCode(), errorCode.getErrorReason());
            source.setException(new ApiException(status));
            return;
        }
        source.setResult(parseRankingData(rspData));
    }

    @Override
    public int getMinApkVersion() {
        return 40000000;
    }
}
