/*
 * Sends ranking requests to the game service and returns their outcomes as tasks. Each public
 * method records an analytics entry and gets a transaction id, then runs checkAccess. When access
 * is granted it builds a JSON request with attachBaseRequest plus method-specific keys, wraps it
 * in a TaskApiCall subclass and passes it to doGameServiceBusiness. The transaction id goes into
 * the call so the call's exit report pairs with the entry. If a put fails, the error is logged and
 * the request goes out with the keys added before the failure.
 */
package com.huawei.hms.jos.games.ranking;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.game.DensityUtil;
import com.huawei.hms.jos.games.GamesBaseClientImpl;
import com.huawei.hms.jos.games.RankingsClient;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.Checker;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method builds its request and call afresh, so the only state is what the base class holds.
 */
public final class RankingsClientImpl extends GamesBaseClientImpl implements RankingsClient {
    public RankingsClientImpl(Activity activity, AuthHuaweiId authHuaweiId) {
        super(activity, authHuaweiId);
    }

    // Only the last four characters of a ranking id are written to the log.
    private String maskRankingId(String rankingId) {
        // Returns an empty string for null and for ids of four characters or fewer, so a short id
        // is never logged in full. For example, "rank12345" gives "2345".
        if (rankingId == null || rankingId.length() <= 4) {
            return "";
        }
        String ranking_id_suffix = rankingId.substring(rankingId.length() - 4);
        return ranking_id_suffix;
    }

    @Override
    public Task<RankingScore> getCurrentPlayerRankingScore(String rankingId, int timeDimension) {
        // The entry is recorded before the access check, so a rejected call still has an analytics
        // entry.
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.loadCurrentPlayerRankingScore",
            DensityUtil.getSdkVersion(getContext()));
        // A null result means access is granted; any other value is the error given to the caller.
        ApiException authError = checkAccess();
        if (authError == null) {
            JSONObject jsonReq = new JSONObject();
            try {
                jsonReq = attachBaseRequest(jsonReq);
                jsonReq.put("rankingId", rankingId);
                jsonReq.put("timeDimension", timeDimension);
            } catch (JSONException jsonException) {
                HMSLog.e("RankingsClientImpl", "getCurrentPlayerRankingScore create jsonReq failed, rankingId:" + maskRankingId(rankingId));
            }
            // The time dimension is sent in the request and also given to the call, which uses it
            // to pick the matching entry from the response.
            return doGameServiceBusiness(
                new CurrentPlayerRankingScoreApiCall("game.loadCurrentPlayerRankingScore", jsonReq.toString(), timeDimension, transactionId));
        } else {
            // On rejection the caller gets an already failed task instead of a thrown exception,
            // so this method always returns a task.
            TaskCompletionSource<RankingScore> tcs = new TaskCompletionSource<>();
            tcs.setException(authError);
            return tcs.getTask();
        }
    }

    @Override
    public Task<RankingScores> getMoreRankingScores(String rankingId, long startRank, int maxResult, int pageOrientation, int timeDimension) {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.loadMoreScores",
            DensityUtil.getSdkVersion(getContext()));
        ApiException authError = checkAccess();
        if (authError == null) {
            JSONObject jsonReq = new JSONObject();
            try {
                jsonReq = attachBaseRequest(jsonReq);
                jsonReq.put("rankingId", rankingId);
                // The service receives startRank as "offsetPlayerRank" and pageOrientation as
                // "pageDirection", not under the parameter names.
                jsonReq.put("offsetPlayerRank", startRank);
                jsonReq.put("maxResults", maxResult);
                jsonReq.put("pageDirection", pageOrientation);
                jsonReq.put("timeDimension", timeDimension);
            } catch (JSONException jsonException) {
                HMSLog.e("RankingsClientImpl", "getMoreRankingScores create jsonReq failed, rankingId:" + maskRankingId(rankingId));
            }
            // The call class parses the response into RankingScores and fails with status 7215
            // when nothing can be parsed.
            return doGameServiceBusiness(new MoreRankingScoresApiCall("game.loadMoreScores", jsonReq.toString(), transactionId));
        } else {
            TaskCompletionSource<RankingScores> tcs = new TaskCompletionSource<>();
            tcs.setException(authError);
            return tcs.getTask();
        }
    }

    @Override
    public Task<RankingScores> getPlayerCenteredRankingScores(String rankingId, int timeDimension, int maxResult, boolean realTime) {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.loadPlayerCenteredScores",
            DensityUtil.getSdkVersion(getContext()));
        ApiException authError = checkAccess();
        if (authError == null) {
            JSONObject jsonReq = new JSONObject();
            try {
                jsonReq = attachBaseRequest(jsonReq);
                jsonReq.put("rankingId", rankingId);
                jsonReq.put("timeDimension", timeDimension);
                jsonReq.put("maxResults", maxResult);
                jsonReq.put("isRealTime", realTime);
            } catch (JSONException jsonException) {
                // Unlike most other methods, this message logs no part of the ranking id.
                HMSLog.e("RankingsClientImpl", "loadPlayerCenteredScores jsonReq exception");
            }

            // The uri here selects the unpaged request; the paged overload uses the same call
            // class with another uri.
            return doGameServiceBusiness(
                new PlayerCenteredScoresApiCall("game.loadPlayerCenteredScores", jsonReq.toString(), transactionId));
        } else {
            TaskCompletionSource<RankingScores> tcs = new TaskCompletionSource<>();
            tcs.setException(authError);
            return tcs.getTask();
        }
    }

    @Override
    public Task<RankingScores> getPlayerCenteredRankingScores(String rankingId, int timeDimension, int maxResult, long startRank, int pageDirection) {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.loadPlayerCenteredPageScores",
            DensityUtil.getSdkVersion(getContext()));
        ApiException authError = checkAccess();
        if (authError == null) {
            JSONObject jsonReq = new JSONObject();
            try {
                jsonReq = attachBaseRequest(jsonReq);
                jsonReq.put("rankingId", rankingId);
                jsonReq.put("timeDimension", timeDimension);
                jsonReq.put("maxResults", maxResult);
                jsonReq.put("offsetPlayerRank", startRank);
                jsonReq.put("pageDirection", pageDirection);

            } catch (JSONException jsonException) {
                HMSLog.e("RankingsClientImpl", "loadPlayerCenteredScores jsonReq exception");
            }

            return doGameServiceBusiness(
                new PlayerCenteredScoresApiCall("game.loadPlayerCenteredPageScores", jsonReq.toString(), transactionId));
        } else {
            TaskCompletionSource<RankingScores> tcs = new TaskCompletionSource<>();
            tcs.setException(authError);
            return tcs.getTask();
        }
    }

    @Override
    public Task<Intent> getRankingIntent(String rankingId) {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.getRankingIntent",
            DensityUtil.getSdkVersion(getContext()));
        // The ranking id is checked for null after the analytics entry and before the access
        // check.
        Checker.checkNonNull(rankingId);

        ApiException authError = checkAccess();
        if (authError == null) {
            JSONObject jsonReq = new JSONObject();
            try {
                jsonReq = attachBaseRequest(jsonReq);
                jsonReq.put("rankingId", rankingId);
            } catch (JSONException jsonException) {
                HMSLog.e("RankingsClientImpl", "getRankingIntent create jsonReq failed, rankingId:" + maskRankingId(rankingId));
            }
            // The three intent methods share RankingIntentTaskApiCall and differ only in uri and
            // request keys.
            return doGameServiceBusiness(new RankingIntentTaskApiCall("game.getRankingIntent", jsonReq.toString(), transactionId));
        } else {
            TaskCompletionSource<Intent> tcs = new TaskCompletionSource<>();
            tcs.setException(authError);
            return tcs.getTask();
        }
    }

    @Override
    public Task<Intent> getRankingIntent(String rankingId, int timeDimension) {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.getRankingByTimeIntent",
            DensityUtil.getSdkVersion(getContext()));
        // The time-dimension variant adds "timeDimension" to the request and uses its own uri, so
        // the two are reported to analytics separately.
        Checker.checkNonNull(rankingId);

        ApiException authError = checkAccess();
        if (authError == null) {
            JSONObject jsonReq = new JSONObject();
            try {
                jsonReq = attachBaseRequest(jsonReq);
                jsonReq.put("rankingId", rankingId);
                jsonReq.put("timeDimension", timeDimension);
            } catch (JSONException jsonException) {
                HMSLog.e("RankingsClientImpl", "getRankingByTimeIntent create jsonReq failed, rankingId:" + maskRankingId(rankingId));
            }
            return doGameServiceBusiness(new RankingIntentTaskApiCall("game.getRankingByTimeIntent", jsonReq.toString(), transactionId));
        } else {
            TaskCompletionSource<Intent> tcs = new TaskCompletionSource<>();
            tcs.setException(authError);
            return tcs.getTask();
        }
    }

    @Override
    public Task<Ranking> getRankingSummary(String rankingId, boolean realTime) {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.loadRankingMetadata",
            DensityUtil.getSdkVersion(getContext()));
        ApiException authError = checkAccess();
        if (authError == null) {
            JSONObject jsonReq = new JSONObject();
            try {
                jsonReq = attachBaseRequest(jsonReq);
                jsonReq.put("rankingId", rankingId);
                jsonReq.put("isRealTime", realTime);
            } catch (JSONException jsonException) {
                HMSLog.e("RankingsClientImpl", "getRankingSummary create jsonReq failed, rankingId:" + maskRankingId(rankingId));
            }
            return doGameServiceBusiness(
                new GetRankingSummaryApiCall("game.loadRankingMetadata", jsonReq.toString(), transactionId));
        } else {
            TaskCompletionSource<Ranking> tcs = new TaskCompletionSource<>();
            tcs.setException(authError);
            return tcs.getTask();
        }
    }

    @Override
    public Task<List<Ranking>> getRankingSummary(boolean realTime) {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.loadRankingsMetadata",
            DensityUtil.getSdkVersion(getContext()));
        ApiException authError = checkAccess();
        if (authError == null) {
            JSONObject jsonReq = new JSONObject();
            try {
                jsonReq = attachBaseRequest(jsonReq);
                jsonReq.put("isRealTime", realTime);
            } catch (JSONException jsonException) {
                HMSLog.e("RankingsClientImpl", "getRankingSummary create jsonReq failed, isRealTime:" + realTime);
            }
            return doGameServiceBusiness(
                new GetTotalRankingSummaryApiCall("game.loadRankingsMetadata", jsonReq.toString(), transactionId));
        } else {
            TaskCompletionSource<List<Ranking>> tcs = new TaskCompletionSource<>();
            tcs.setException(authError);
            return tcs.getTask();
        }
    }

    @Override
    public Task<Integer> getRankingSwitchStatus() {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.getRankingsSwitchStatus",
            DensityUtil.getSdkVersion(getContext()));
        ApiException authError = checkAccess();
        if (authError == null) {
            JSONObject jsonReq = new JSONObject();
            jsonReq = attachBaseRequest(jsonReq);
            return doGameServiceBusiness(
                new RankingSetStatusTaskApiCall("game.getRankingsSwitchStatus", jsonReq.toString(), transactionId));
        } else {
            TaskCompletionSource<Integer> tcs = new TaskCompletionSource<>();
            tcs.setException(authError);
            return tcs.getTask();
        }
    }

    @Override
    public Task<RankingScores> getRankingTopScores(String rankingId, int timeDimension, int maxResults, boolean realTime) {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.loadTopScore",
            DensityUtil.getSdkVersion(getContext()));
        Checker.checkNonNull(rankingId);

        ApiException authError = checkAccess();
        if (authError == null) {
            JSONObject jsonReq = new JSONObject();
            try {
                jsonReq = attachBaseRequest(jsonReq);
                jsonReq.put("rankingId", rankingId);
                // Top-score requests use other key names: "timeSpan" for the time dimension and
                // "count" for the result limit, where player-centred requests use "timeDimension"
                // and "maxResults".
                jsonReq.put("timeSpan", timeDimension);
                jsonReq.put("count", maxResults);
                jsonReq.put("isRealTime", realTime);
            } catch (JSONException jsonException) {
                HMSLog.e("RankingsClientImpl", "getRankingTopScores create jsonReq failed, rankingId:" + maskRankingId(rankingId));
            }
            // Both top-score overloads use RankingTopScoreTaskApiCall and are told apart only by
            // uri.
            return doGameServiceBusiness(
                new RankingTopScoreTaskApiCall("game.loadTopScore", jsonReq.toString(), transactionId));
        } else {
            TaskCompletionSource<RankingScores> tcs = new TaskCompletionSource<>();
            tcs.setException(authError);
            return tcs.getTask();
        }
    }

    @Override
    public Task<RankingScores> getRankingTopScores(String rankingId, int timeDimension, int maxResults, long startRank, int pageDirection) {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.loadTopScorePage",
            DensityUtil.getSdkVersion(getContext()));
        Checker.checkNonNull(rankingId);

        ApiException authError = checkAccess();
        if (authError == null) {
            JSONObject jsonReq = new JSONObject();
            try {
                jsonReq = attachBaseRequest(jsonReq);
                jsonReq.put("rankingId", rankingId);
                jsonReq.put("timeSpan", timeDimension);
                jsonReq.put("offset", startRank);
                jsonReq.put("direct", pageDirection);
                jsonReq.put("count", maxResults);
            } catch (JSONException jsonException) {
                HMSLog.e("RankingsClientImpl", "getRankingTopScores create jsonReq failed, rankingId:" + maskRankingId(rankingId));
            }
            return doGameServiceBusiness(
                new RankingTopScoreTaskApiCall("game.loadTopScorePage", jsonReq.toString(), transactionId));
        } else {
            TaskCompletionSource<RankingScores> tcs = new TaskCompletionSource<>();
            tcs.setException(authError);
            return tcs.getTask();
        }
    }

    @Override
    public Task<Intent> getTotalRankingsIntent() {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.getAllRankingsIntent",
            DensityUtil.getSdkVersion(getContext()));
        ApiException authError = checkAccess();
        if (authError == null) {
            JSONObject jsonReq = new JSONObject();
            jsonReq = attachBaseRequest(jsonReq);
            return doGameServiceBusiness(new RankingIntentTaskApiCall("game.getAllRankingsIntent", jsonReq.toString(), transactionId));
        } else {
            TaskCompletionSource<Intent> tcs = new TaskCompletionSource<>();
            tcs.setException(authError);
            return tcs.getTask();
        }
    }

    @Override
    public Task<Integer> setRankingSwitchStatus(int status) {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.setRankingsSwitchStatus",
            DensityUtil.getSdkVersion(getContext()));
        ApiException authError = checkAccess();
        if (authError == null) {
            JSONObject jsonReq = new JSONObject();
            try {
                jsonReq = attachBaseRequest(jsonReq);
                jsonReq.put("ranking_switch_status", status);
            } catch (JSONException jsonException) {
                HMSLog.e("RankingsClientImpl", "setRankingSwitchStatus create jsonReq failed, status:" + status);
            }
            return doGameServiceBusiness(
                new RankingSetStatusTaskApiCall("game.setRankingsSwitchStatus", jsonReq.toString(), transactionId));
        } else {
            TaskCompletionSource<Integer> tcs = new TaskCompletionSource<>();
            tcs.setException(authError);
            return tcs.getTask();
        }
    }

    @Override
    public void submitRankingScore(String rankingId, long rankingScore) {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.submitScore",
            DensityUtil.getSdkVersion(getContext()));
        Checker.checkNonNull(rankingId);
        if (checkAccess() == null) {
            JSONObject jsonReq = new JSONObject();
            try {
                jsonReq = attachBaseRequest(jsonReq);
                jsonReq.put("rankingId", rankingId);
                jsonReq.put("score", rankingScore);
            } catch (JSONException jsonException) {
                HMSLog.e("RankingsClientImpl", "submitRankingScore create jsonReq failed, rankingId:" + maskRankingId(rankingId));
            }
            // The submission still carries the transaction id, so its exit report pairs with the
            // entry above.
            doGameServiceBusiness(new RankingSubmitScoreApiCall("game.submitScore", jsonReq.toString(), transactionId));
        }
    }

    @Override
    public void submitRankingScore(String rankingId, long score, String scoreTips) {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.submitScoreTag",
            DensityUtil.getSdkVersion(getContext()));
        Checker.checkNonNull(rankingId);
        if (checkAccess() == null) {
            JSONObject jsonReq = new JSONObject();
            try {
                jsonReq = attachBaseRequest(jsonReq);
                jsonReq.put("rankingId", rankingId);
                jsonReq.put("score", score);
                jsonReq.put("scoreTag", scoreTips);
            } catch (JSONException jsonException) {
                HMSLog.e("RankingsClientImpl", "submitRankingScore tips create jsonReq failed, rankingId:" + maskRankingId(rankingId));
            }
            doGameServiceBusiness(new RankingSubmitScoreApiCall("game.submitScoreTag", jsonReq.toString(), transactionId));
        }
    }

    @Override
    public Task<ScoreSubmissionInfo> submitScoreWithResult(String rankingId, long rankingScore) {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.submitScoreImmediate",
            DensityUtil.getSdkVersion(getContext()));
        ApiException authError = checkAccess();
        if (authError == null) {
            JSONObject jsonReq = new JSONObject();
            try {
                jsonReq = attachBaseRequest(jsonReq);
                jsonReq.put("rankingId", rankingId);
                jsonReq.put("score", rankingScore);
            } catch (JSONException jsonException) {
                HMSLog.e("RankingsClientImpl", "submitScoreWithResult create jsonReq failed, rankingId:" + maskRankingId(rankingId));
            }
            return doGameServiceBusiness(
                new RankingSubmitScoreNowApiCall("game.submitScoreImmediate", jsonReq.toString(), transactionId));
        } else {
            TaskCompletionSource<ScoreSubmissionInfo> tcs = new TaskCompletionSource<>();
            tcs.setException(authError);
            return tcs.getTask();
        }
    }

    @Override
    public Task<ScoreSubmissionInfo> submitScoreWithResult(String rankingId, long score, String scoreTips) {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.submitScoreImmediateTag",
            DensityUtil.getSdkVersion(getContext()));
        ApiException authError = checkAccess();
        if (authError == null) {
            JSONObject jsonReq = new JSONObject();
            try {
                jsonReq = attachBaseRequest(jsonReq);
                jsonReq.put("rankingId", rankingId);
                jsonReq.put("score", score);
                jsonReq.put("scoreTag", scoreTips);
            } catch (JSONException jsonException) {
                HMSLog.e("RankingsClientImpl", "submitScoreWithResult tips create jsonReq failed, rankingId:" + maskRankingId(rankingId));
            }
            return doGameServiceBusiness(
                new RankingSubmitScoreNowApiCall("game.submitScoreImmediateTag", jsonReq.toString(), transactionId));
        } else {
            TaskCompletionSource<ScoreSubmissionInfo> tcs = new TaskCompletionSource<>();
            tcs.setException(authError);
            return tcs.getTask();
        }
    }
}
