// Stand-in for the vendor SDK's score on a ranking: rank, raw and display score, tag, owner and time span.
package com.huawei.hms.jos.games.ranking;

import org.json.JSONException;
import org.json.JSONObject;

public class RankingScore {
    private int timeDimension;
    private long playerRank;
    private long playerRawScore;
    private String displayScore;
    private String scoreTips;
    private String playerId;
    private String displayName;

    public RankingScore(String json) throws JSONException {
        JSONObject source = new JSONObject(json);
        timeDimension = source.getInt("timeDimension");
        playerRank = source.getLong("playerRank");
        playerRawScore = source.getLong("playerRawScore");
        displayScore = source.optString("rankingDisplayScore");
        scoreTips = source.optString("scoreTips");
        playerId = source.optString("playerId");
        displayName = source.optString("displayName");
    }

    public int getTimeDimension() {
        return timeDimension;
    }

    public long getPlayerRank() {
        return playerRank;
    }

    public long getPlayerRawScore() {
        return playerRawScore;
    }

    public String getRankingDisplayScore() {
        return displayScore;
    }

    public String getScoreTips() {
        return scoreTips;
    }

    public String getScoreOwnerId() {
        return playerId;
    }

    public String getScoreOwnerDisplayName() {
        return displayName;
    }
}
