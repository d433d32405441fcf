/*
 * Tests RankingsClientImpl with two players submitting to one ranking, "distance". The ranking is
 * then read back through the top-scores, player-centred, more-scores and current-player queries,
 * plus the summary, intent and switch-status calls. owners flattens a page of scores to
 * display-name-and-score strings, so a whole ordering can be compared in one assertion.
 */
package com.huawei.hms.jos.games.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.RankingsClient.RankingScores;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankingsClientImplTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RankingsClientImpl ann = new RankingsClientImpl(activity, new AuthHuaweiId("rank-ann", "Ann"));
    private final RankingsClientImpl bob = new RankingsClientImpl(activity, new AuthHuaweiId("rank-bob", "Bob"));

    /**
     * Each entry is the display name, a colon, then the raw score.
     */
    private static List<String> owners(RankingScores scores) {
        List<String> names = new ArrayList<>();
        for (RankingScore score : scores.getRankingScores()) {
            names.add(score.getScoreOwnerDisplayName() + ":" + score.getPlayerRawScore());
        }
        return names;
    }

    @Test
    public void submittedScoresAreAmongTheTopCentredAndCurrentScores() {
        // The first submission is a best. A lower one afterwards is not, and the reported raw
        // score stays 500, the kept best.
        ScoreSubmissionInfo first = ann.submitScoreWithResult("distance", 500, "day one").getResult();
        assertTrue(first.getSubmissionScoreResult(2).isBest);
        ScoreSubmissionInfo lower = ann.submitScoreWithResult("distance", 100).getResult();
        assertFalse(lower.getSubmissionScoreResult(2).isBest);
        assertEquals(500, lower.getSubmissionScoreResult(2).playerRawScore);
        bob.submitRankingScore("distance", 800);

        RankingScores top = ann.getRankingTopScores("distance", 2, 10, true).getResult();
        assertEquals("distance", top.getRanking().getRankingId());
        // The second player's 800 ranks above the first player's 500. Asking for a single entry
        // returns only the top one.
        assertEquals(List.of("Bob:800", "Ann:500"), owners(top));
        assertEquals(List.of("Bob:800"), owners(ann.getRankingTopScores("distance", 0, 1, 0, 0).getResult()));
        // Centred on the first player with one entry, only that player's own score is returned.
        // The other player's getMoreRankingScores call with these arguments returns that same
        // score.
        assertEquals(List.of("Ann:500"), owners(ann.getPlayerCenteredRankingScores("distance", 1, 1, true).getResult()));
        assertEquals(List.of("Ann:500"), owners(bob.getMoreRankingScores("distance", 1, 5, 0, 2).getResult()));

        // The first player's best of 500 ranks second behind 800. The tip from the first
        // submission is kept, even though the later, lower submission gave none.
        RankingScore mine = ann.getCurrentPlayerRankingScore("distance", 2).getResult();
        assertEquals(2, mine.getPlayerRank());
        assertEquals("day one", mine.getScoreTips());
        assertEquals("distance", ann.getRankingSummary("distance", true).getResult().getRankingId());
        assertFalse(ann.getRankingSummary(false).getResult().isEmpty());
        assertNotNull(ann.getRankingIntent("distance").getResult());
        // Setting the switch status to 0 returns 0, and reading it back gives the same value.
        assertEquals(0, (int) ann.setRankingSwitchStatus(0).getResult());
        assertEquals(0, (int) ann.getRankingSwitchStatus().getResult());
    }

    @Test
    public void unknownRankingsAndSignedOutCallsFail() {
        // An unknown ranking id and a client without a player both fail with 7005.
        Task<RankingScores> unknown = ann.getRankingTopScores("no_such", 2, 10, true);
        assertEquals(7005, ((ApiException) unknown.getException()).getStatusCode());
        Task<Ranking> signedOut = new RankingsClientImpl(activity, null).getRankingSummary("distance", true);
        assertEquals(7005, ((ApiException) signedOut.getException()).getStatusCode());
    }
}
