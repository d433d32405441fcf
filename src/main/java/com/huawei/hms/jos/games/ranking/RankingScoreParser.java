/*
 * Turns a response body holding a "leaderboard" value and a "scores" array into a RankingScores
 * that pairs one Ranking with its list of RankingScore entries.
 */
package com.huawei.hms.jos.games.ranking;

import android.text.TextUtils;

import com.huawei.hms.jos.games.RankingsClient;
import com.huawei.hms.support.log.HMSLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RankingScoreParser {
    static RankingsClient.RankingScores parseRankingScoresData(String rspData) {
        // Returns null for an empty body, and also after any JSONException raised inside the try,
        // so callers must check for null.
        if (TextUtils.isEmpty(rspData)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(rspData);
            Ranking ranking = Ranking.fromJson(jsonObject.optString("leaderboard"));
            // A missing or non-array "scores" gives null here, and the loop condition turns that
            // into an empty list. A missing "leaderboard" passes an empty string to
            // Ranking.fromJson.
            JSONArray jsonScoresArray = jsonObject.optJSONArray("scores");
            List<RankingScore> rankingScores = new ArrayList<>();
            for (int i = 0; (jsonScoresArray != null && i < jsonScoresArray.length()); i++) {
                rankingScores.add(new RankingScore(jsonScoresArray.getString(i)));
            }
            return new RankingsClient.RankingScores(ranking, rankingScores);
        } catch (JSONException exp) {
            HMSLog.e("RankingScoreParser", "parseRankingScoresData from json meet exception");
        }
        return null;
    }
}
