/*
 * Asks the game service for the current player's score on one ranking and completes a task with
 * the entry for the requested time dimension. The constructor stores that dimension. When the
 * service answers, doExecute reports the exit to analytics and fails the task on any nonzero
 * status or error code. Otherwise it passes the response text to parseRankingScore, which returns
 * the first matching score or null.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Get current player ranking score task api call.
 */
class CurrentPlayerRankingScoreApiCall extends TaskApiCall<GameHmsClient, RankingScore> {
    /**
     * The response can hold scores for several time dimensions; only the entry equal to this value
     * is returned.
     */
    private int timeDimension;

    CurrentPlayerRankingScoreApiCall(String uri, String jsonParams, int timeDim, String transactionId) {
        super(uri, jsonParams, transactionId);
        this.timeDimension = timeDim;
    }

    /**
     * Returns null for empty text, when no entry matches, or when a JSON step throws. For example,
     * with timeDimension 2 and myScores holding entries for 0 and then 2, the loop builds a
     * RankingScore from each in turn and returns the second.
     */
    private RankingScore parseRankingScore(String jsonStr, int timeDimension) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject object = jsonObject.getJSONObject("leaderboard");
            if (object != null) {
                JSONArray mScoreListData = object.getJSONArray("myScores");
                if (mScoreListData != null) {
                    for (int i = 0; i < mScoreListData.length(); i++) {
                        String rankData = mScoreListData.getString(i);
                        RankingScore score = new RankingScore(rankData);
                        // The first matching entry wins, so any later entry with the same
                        // dimension is ignored.
                        if (timeDimension == score.getTimeDimension()) {
                            return score;
                        }
                    }
                }

            }
        } catch (JSONException jsonExep) {
            // A missing "leaderboard" or "myScores" key, or malformed text, ends here, and the
            // caller gets null rather than an exception.
            HMSLog.e("GetCurrentPlayerRankingScoreTaskApiCall", "parseRankingScoreData exception");
        }
        return null;
    }

    @Override
    protected void doExecute(GameHmsClient client, ResponseErrorCode errorCode, String jsonReposeHeader, TaskCompletionSource<RankingScore> tcs) {
        HMSLog.i("GetCurrentPlayerRankingScoreTaskApiCall", "doExecute onResult " + errorCode.getErrorCode());
        HiAnalyticsClient.reportExit(client.getContext(), getUri(), getTransactionId(), errorCode.getStatusCode(), errorCode.getErrorCode(),
            DensityUtil.getSdkVersion(client.getContext()));

        if (errorCode.getStatusCode() != 0 || errorCode.getErrorCode() != 0) {
            tcs.setException(new ApiException(new Status(errorCode.getErrorCode(), errorCode.getErrorReason())));
            return;
        }

        // An empty body fails with status 7215. A non-empty body always completes the task with a
        // result, which may be null.
        if (!TextUtils.isEmpty(jsonReposeHeader)) {
            RankingScore mCurrentRankingScore = parseRankingScore(jsonReposeHeader, timeDimension);
            tcs.setResult(mCurrentRankingScore);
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
