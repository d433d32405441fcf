package com.huawei.hms.jos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.huawei.hms.jos.games.ArchivesClientImpl;
import com.huawei.hms.jos.games.GamesClientImpl;
import com.huawei.hms.jos.games.archive.ArchiveDetails;
import com.huawei.hms.jos.games.archive.ArchiveSummary;
import com.huawei.hms.jos.games.archive.ArchiveSummaryUpdate;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's example, from outside the clients' package: saved games, then the game service cancelled. */
@RunWith(RobolectricTestRunner.class)
public class GamesClientsFromAppTest {
    @Test
    public void saveIsAddedAndListedThenCancellingTheServiceDropsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthHuaweiId me = new AuthHuaweiId("app-ann", "Ann");
        ArchivesClientImpl archives = new ArchivesClientImpl(activity, me);
        ArchiveDetails details = new ArchiveDetails();
        details.set("level 3".getBytes(StandardCharsets.UTF_8));
        archives.addArchive(details, new ArchiveSummaryUpdate.Builder().setDescInfo("level 3").build(), true);
        List<ArchiveSummary> saves = archives.getArchiveSummaryList(true).getResult();
        assertEquals("level 3", saves.get(0).getDescInfo());

        assertTrue(new GamesClientImpl(activity, me).cancelGameService().getResult());
        assertTrue(archives.getArchiveSummaryList(true).getResult().isEmpty());
    }
}
