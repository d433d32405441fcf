/*
 * Tests AchievementsClientImpl against three achievements registered once in a static block: a
 * plain one, one with 10 steps, and a hidden one. find reloads the whole list on every call, so
 * each assertion sees the current state rather than an earlier snapshot. The main test walks
 * unlocking, growing, setting steps and revealing, and the other test checks the failure codes.
 */
package com.huawei.hms.jos.games.achievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.LocalGameService;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AchievementsClientImplTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AchievementsClientImpl client = new AchievementsClientImpl(activity, new AuthHuaweiId("ach-ann", "Ann"));

    static {
        LocalGameService.get().addAchievement("first_run", "First run", 0, false);
        LocalGameService.get().addAchievement("coins", "Coins", 10, false);
        LocalGameService.get().addAchievement("secret", "Secret", 0, true);
    }

    /**
     * Throws an AssertionError carrying the id when the achievement is absent, so a missing id
     * fails the test with that id instead of a NullPointerException.
     */
    private Achievement find(String id) {
        for (Achievement achievement : client.getAchievementList(true).getResult()) {
            if (achievement.getId().equals(id)) {
                return achievement;
            }
        }
        throw new AssertionError(id);
    }

    private static int failureCode(Task<?> task) {
        return ((ApiException) task.getException()).getStatusCode();
    }

    @Test
    public void achievementsAreListedUnlockedGrownSteppedAndRevealed() {
        assertEquals(Achievement.STATE_UN_DISPLAY, find("secret").getState());
        assertEquals("Ann", find("coins").getGamePlayer().getDisplayName());
        assertNotNull(client.getShowAchievementListIntent().getResult());

        client.reach("first_run");
        // Growing coins by 4 reaches 4 of 10 and reports false. Growing by 2 more gives 6, and
        // setting the steps to 10 completes it and reports true.
        assertFalse(client.growWithResult("coins", 4).getResult());
        client.grow("coins", 2);
        assertEquals(6, find("coins").getReachedSteps());
        assertTrue(client.makeStepsWithResult("coins", 10).getResult());
        client.visualize("secret");

        // The hidden achievement moved from STATE_UN_DISPLAY to STATE_VISUALIZED through
        // visualize. Reaching it, or visualizing one that is already reached, still succeeds.
        assertEquals(Achievement.STATE_REACHED, find("first_run").getState());
        assertEquals(Achievement.STATE_REACHED, find("coins").getState());
        assertEquals(Achievement.STATE_VISUALIZED, find("secret").getState());
        assertTrue(client.reachWithResult("secret").isSuccessful());
        assertTrue(client.visualizeWithResult("first_run").isSuccessful());
    }

    @Test
    public void failedCallsBecomeApiExceptions() {
        // 7005 comes back for an unknown id, for growing an achievement that has no steps, and for
        // a client with no player.
        assertEquals(7005, failureCode(client.reachWithResult("no_such")));
        assertEquals(7005, failureCode(client.growWithResult("first_run", 1)));
        Task<List<Achievement>> signedOut = new AchievementsClientImpl(activity, null).getAchievementList(false);
        assertEquals(7005, failureCode(signedOut));
    }
}
