/*
 * Runs the documented example from a package outside the game clients. A player adds one archive,
 * cancels the game service through GamesClientImpl, and then finds the archive list empty. Because
 * the two clients are separate objects, the test shows that cancelling through one clears what the
 * other lists for the same player.
 */
package com.huawei.hms.jos;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.huawei.hms.jos.games.ArchivesClientImpl;
import com.huawei.hms.jos.games.GamesClientImpl;
import com.huawei.hms.jos.games.archive.ArchiveDetails;
import com.huawei.hms.jos.games.archive.ArchiveSummaryUpdate;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's example, from outside the clients' package: a player with a save cancels the game service. */
@RunWith(RobolectricTestRunner.class)
public class GamesClientsFromAppTest {
    @Test
    public void cancellingTheGameServiceDropsThePlayersSaves() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthHuaweiId me = new AuthHuaweiId("app-ann", "Ann");
        // Both clients are built from the same AuthHuaweiId. The empty list at the end depends on
        // them sharing that player's saves.
        ArchivesClientImpl archives = new ArchivesClientImpl(activity, me);
        ArchiveDetails details = new ArchiveDetails();
        details.set("level 3".getBytes(StandardCharsets.UTF_8));
        assertNotNull(archives.addArchive(details, new ArchiveSummaryUpdate.Builder().setDescInfo("level 3").build(), true)
            .getResult());
        assertTrue(new GamesClientImpl(activity, me).cancelGameService().getResult());
        assertTrue(archives.getArchiveSummaryList(true).getResult().isEmpty());
    }
}
