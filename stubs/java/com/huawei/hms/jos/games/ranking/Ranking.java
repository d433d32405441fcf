// Stand-in for the vendor SDK's ranking (leaderboard) description: id and display name.
package com.huawei.hms.jos.games.ranking;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Ranking {
    private String rankingId;
    private String displayName;

    /** Null for an empty or malformed text. */
    public static Ranking fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject source = new JSONObject(json);
            Ranking ranking = new Ranking();
            ranking.rankingId = source.getString("rankingId");
            ranking.displayName = source.optString("rankingName");
            return ranking;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getRankingId() {
        return rankingId;
    }

    public String getRankingDisplayName() {
        return displayName;
    }
}
