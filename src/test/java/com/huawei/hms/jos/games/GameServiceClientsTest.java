/*
 * Covers three smaller game clients used by one signed-in player: the game summary, the mobile
 * number check, and the lite check. The lite test shows that a check completes the tasks that were
 * queued while a check was in progress. Achievements and bound numbers are set up through
 * LocalGameService.get() before the client calls, and every answer arrives as a Task.
 */
package com.huawei.hms.jos.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.game.GameServiceLiteClient;
import com.huawei.hms.jos.games.gamesummary.GameSummary;
import com.huawei.hms.jos.games.gamesummary.GameSummaryClientImpl;
import com.huawei.hms.jos.games.gameservicelite.GameServiceLiteSession;
import com.huawei.hms.jos.games.mobile.CheckResult;
import com.huawei.hms.jos.games.mobile.MobileClientImpl;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameServiceClientsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AuthHuaweiId ann = new AuthHuaweiId("svc-ann", "Ann");

    @Test
    public void gameSummaryDescribesTheGame() {
        // One achievement is added first so the count check has at least one to see. Other tests
        // can add more, hence the >= comparison.
        LocalGameService.get().addAchievement("summary_one", "One", 0, false);
        GameSummary summary = new GameSummaryClientImpl(activity, ann).getGameSummary().getResult();
        assertEquals("Runner", summary.getGameName());
        assertTrue(summary.getAchievementCount() >= 1);
        assertTrue(new GameSummaryClientImpl(activity, ann).getLocalGameSummary().getResult().isSaveGameEnabled());
        // A client built with a null player is expected to fail with 7005.
        Task<GameSummary> signedOut = new GameSummaryClientImpl(activity, null).getGameSummary();
        assertEquals(7005, ((ApiException) signedOut.getException()).getStatusCode());
    }

    @Test
    public void mobileCheckTellsWhetherTheNumberIsThePlayers() {
        LocalGameService.get().bindMobile("svc-ann", "13800000000");
        MobileClientImpl client = new MobileClientImpl(activity, ann);
        // The number was bound to the same player id, so the result is "1" and the transaction id
        // is echoed back. An unbound number sent through the seven-argument overload gives "0".
        CheckResult bound = client.checkMobile("13800000000", "auth", "svc-ann", "1700000000", "tx1", "sig").getResult();
        assertEquals("1", bound.getMobileCheckResult());
        assertEquals("tx1", bound.getTransactionId());
        assertEquals("0", client.checkMobile("13900000000", "auth", "svc-ann", "open", "1", "tx2", "sig").getResult()
            .getMobileCheckResult());
        // An empty number fails with INVALID_INPUT.
        Task<CheckResult> noNumber = client.checkMobile("", "auth", "svc-ann", "1", "tx3", "sig");
        assertEquals(LocalGameService.INVALID_INPUT, ((ApiException) noNumber.getException()).getStatusCode());
    }

    @Test
    public void liteCheckAlsoCompletesTheChecksWaitingForIt() {
        GameServiceLiteClient client = new GameServiceLiteClient(activity, ann);
        // While the session is marked processing, a check stays pending. Once the flag is cleared,
        // a new check succeeds, also completes the waiting task, and leaves processing false.
        GameServiceLiteSession.getInstance().setProcessing(true);
        Task<Void> waiting = client.checkGameServiceLite();
        assertFalse(waiting.isComplete());
        GameServiceLiteSession.getInstance().setProcessing(false);
        assertTrue(client.checkGameServiceLite().isSuccessful());
        assertTrue(waiting.isSuccessful());
        assertFalse(GameServiceLiteSession.getInstance().isProcessing());
    }
}
