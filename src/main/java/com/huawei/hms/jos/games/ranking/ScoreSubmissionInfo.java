package com.huawei.hms.jos.games.ranking;

import com.huawei.hms.support.log.HMSLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Outcome of an immediate score submission. It holds one Result per time span, keyed by the
 * timeSpan field of each response entry.
 */
public final class ScoreSubmissionInfo {
    /**
     * Result of a score submission for one time span.
     */
    public static final class Result {
        public final long playerRawScore;

        public final String displayScore;

        public final String scoreTips;

        public final boolean isBest;

        private Result(long rawScore, String displayScore, String scoreTips, boolean isBest) {
            this.playerRawScore = rawScore;
            this.displayScore = displayScore;
            this.scoreTips = scoreTips;
            this.isBest = isBest;
        }
    }

    private String playerId;

    private String rankingId;

    private Map<Integer, Result> resultsByTimeSpan = new HashMap<>();

    /**
     * Creates the submission info from the service response.
     *
     * @param data response data, may be null
     */
    ScoreSubmissionInfo(JSONObject data) {
        // With null data every field keeps its default: both ids stay null and there are no
        // results.
        if (data == null) {
            return;
        }
        // optString gives an empty string, not null, when the key is missing.
        rankingId = data.optString("rankingId");
        playerId = data.optString("playerId");
        JSONArray scoreResults = data.optJSONArray("scoreResults");
        HMSLog.i("ScoreSubmissionInfo", "Result size:" + (scoreResults == null ? " is null" : scoreResults.length()));
        if (scoreResults != null && scoreResults.length() > 0) {
            parseResults(scoreResults);
        }
    }

    private Result parseResult(JSONObject data) {

        long playerRawScore = data.optLong("score", 0);
        String displayScore = data.optString("displayScore", "");
        // Only newBest == 1 counts as a new best. Any other value, or a missing key, gives false.
        int newBest = data.optInt("newBest", 0);

        String scoreTips = data.optString("scoreTag");

        Result result = new Result(playerRawScore, displayScore, scoreTips, newBest == 1);
        return result;
    }

    private void parseResults(JSONArray scoreResults) {
        for (int i = 0; i < scoreResults.length(); i++) {
            JSONObject data = scoreResults.optJSONObject(i);
            // Array entries that are not JSON objects are skipped.
            if (data != null) {
                Result result = parseResult(data);
                // A missing timeSpan maps to key 0. Entries with the same time span overwrite each
                // other, so the last one wins.
                resultsByTimeSpan.put(data.optInt("timeSpan"), result);
            }
        }
    }

    /**
     * Gets player id.
     *
     * @return the player id
     */
    public String getPlayerId() {
        return playerId;
    }

    /**
     * Gets ranking id.
     *
     * @return the ranking id
     */
    public String getRankingId() {
        return rankingId;
    }

    /**
     * Gets submission score result.
     *
     * @param timeSpan time span of the result
     * @return the submission score result, or null if there is none for the time span
     */
    public Result getSubmissionScoreResult(int timeSpan) {
        Result result = resultsByTimeSpan.get(timeSpan);
        return result;
    }
}
