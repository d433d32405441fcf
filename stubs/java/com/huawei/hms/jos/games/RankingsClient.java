// Stand-in for the vendor SDK's rankings client interface, with the page of scores it returns.
package com.huawei.hms.jos.games;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.ranking.Ranking;
import com.huawei.hms.jos.games.ranking.RankingScore;
import com.huawei.hms.jos.games.ranking.ScoreSubmissionInfo;

import java.util.List;

public interface RankingsClient {
    Task<RankingScore> getCurrentPlayerRankingScore(String rankingId, int timeDimension);

    Task<RankingScores> getMoreRankingScores(String rankingId, long offsetPlayerRank, int maxResults,
        int pageDirection, int timeDimension);

    Task<RankingScores> getPlayerCenteredRankingScores(String rankingId, int timeDimension, int maxResults,
        boolean isRealTime);

    Task<RankingScores> getPlayerCenteredRankingScores(String rankingId, int timeDimension, int maxResults,
        long offsetPlayerRank, int pageDirection);

    Task<Intent> getRankingIntent(String rankingId);

    Task<Intent> getRankingIntent(String rankingId, int timeDimension);

    Task<Ranking> getRankingSummary(String rankingId, boolean isRealTime);

    Task<List<Ranking>> getRankingSummary(boolean isRealTime);

    Task<Integer> getRankingSwitchStatus();

    Task<RankingScores> getRankingTopScores(String rankingId, int timeDimension, int maxResults, boolean isRealTime);

    Task<RankingScores> getRankingTopScores(String rankingId, int timeDimension, int maxResults, long offset,
        int pageDirection);

    Task<Intent> getTotalRankingsIntent();

    Task<Integer> setRankingSwitchStatus(int status);

    void submitRankingScore(String rankingId, long score);

    void submitRankingScore(String rankingId, long score, String scoreTag);

    Task<ScoreSubmissionInfo> submitScoreWithResult(String rankingId, long score);

    Task<ScoreSubmissionInfo> submitScoreWithResult(String rankingId, long score, String scoreTag);

    final class RankingScores {
        private final Ranking ranking;
        private final List<RankingScore> rankingScores;

        public RankingScores(Ranking ranking, List<RankingScore> rankingScores) {
            this.ranking = ranking;
            this.rankingScores = rankingScores;
        }

        public Ranking getRanking() {
            return ranking;
        }

        public List<RankingScore> getRankingScores() {
            return rankingScores;
        }
    }
}
