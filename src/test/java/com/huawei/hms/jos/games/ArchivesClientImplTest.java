/*
 * Tests ArchivesClientImpl against local storage for one signed-in player. Small helpers wrap
 * bytes in ArchiveDetails and pre-fill a summary builder with progress and active time. The flows
 * covered are the full lifecycle of one archive, input checks that refuse bad archives with
 * distinct codes, a retry after a refused cover, and parsing a summary handed back in a Bundle.
 * Results are read synchronously with getResult, and failures are checked through the ApiException
 * status code.
 */
package com.huawei.hms.jos.games;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.archive.ArchiveDetails;
import com.huawei.hms.jos.games.archive.ArchiveSummary;
import com.huawei.hms.jos.games.archive.ArchiveSummaryUpdate;
import com.huawei.hms.jos.games.archive.OperationResult;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArchivesClientImplTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ArchivesClientImpl client = new ArchivesClientImpl(activity, new AuthHuaweiId("arch-ann", "Ann"));

    private static ArchiveDetails details(byte[] content) {
        ArchiveDetails details = new ArchiveDetails();
        details.set(content);
        return details;
    }

    /**
     * Returns the builder rather than a built update, so callers can add a thumbnail and mime type
     * before building.
     */
    private static ArchiveSummaryUpdate.Builder update(String desc) {
        return new ArchiveSummaryUpdate.Builder().setDescInfo(desc).setCurrentProgress(3).setActiveTime(60000);
    }

    /**
     * Only meaningful on a failed task. A successful task has a null exception, and this would
     * throw NullPointerException.
     */
    private static int failureCode(Task<?> task) {
        return ((ApiException) task.getException()).getStatusCode();
    }

    @Test
    public void archiveIsAddedListedLoadedUpdatedAndRemoved() throws Exception {
        // The bitmap is 4 wide and 3 high, so the width read back through getThumbnail below
        // should be 4.
        Bitmap cover = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        ArchiveSummaryUpdate first = update("start").setThumbnail(cover).setThumbnailMimeType("png").build();
        ArchiveSummary added = client.addArchive(details("level 3".getBytes(UTF_8)), first, true).getResult();
        assertEquals("start", added.getDescInfo());
        assertTrue(added.hasThumbnail());
        assertEquals(added.getId(), client.getArchiveSummaryList(true).getResult().get(0).getId());

        // Loading by summary returns the stored bytes unchanged.
        OperationResult loaded = client.loadArchiveDetails(added).getResult();
        assertArrayEquals("level 3".getBytes(UTF_8), loaded.getArchive().getDetails().get());
        assertEquals(4, client.getThumbnail(added.getId()).getResult().getWidth());

        // Updating replaces both the description and the content. The reload by id afterwards
        // shows the new bytes.
        OperationResult updated = client.updateArchive(added.getId(), update("later").build(),
            details("level 4".getBytes(UTF_8))).getResult();
        assertEquals("later", updated.getArchive().getSummary().getDescInfo());
        assertArrayEquals("level 4".getBytes(UTF_8), client.loadArchiveDetails(added.getId()).getResult()
            .getArchive().getDetails().get());

        // removeArchive answers with the removed id. Afterwards the list is empty and loading that
        // id fails with 7005.
        assertEquals(added.getId(), client.removeArchive(added).getResult());
        assertTrue(client.getArchiveSummaryList(false).getResult().isEmpty());
        assertEquals(7005, failureCode(client.loadArchiveDetails(added.getId())));
    }

    @Test
    public void invalidArchivesAreRefusedBeforeSending() {
        // The reported limit is 3145728 bytes, so a content array of 3145729 bytes, one over the
        // limit, is refused with 7214.
        assertEquals(3145728, (int) client.getLimitDetailsSize().getResult());
        assertEquals(7214, failureCode(client.addArchive(details(new byte[3145729]), update("big").build(), true)));
        // A gif thumbnail is refused with 7216. With null details and the same gif cover, the code
        // is 7001, so the missing-details check takes precedence over the cover check.
        ArchiveSummaryUpdate gif = update("gif").setThumbnail(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))
            .setThumbnailMimeType("gif").build();
        assertEquals(7216, failureCode(client.addArchive(details(new byte[1]), gif, true)));
        assertEquals(7001, failureCode(client.addArchive(null, gif, true)));
        // Asking for the archive list screen intent is expected to fail with 7005 here.
        assertEquals(7005, failureCode(client.getShowArchiveListIntent("Saves", true, true, 0)));
    }

    @Test
    public void anArchiveRefusedForItsCoverIsSavedUnchangedWhenSentAgain() throws Exception {
        // The same ArchiveDetails and builder are reused. After a refusal for a gif cover,
        // switching the builder to png saves the content exactly as given, so the refused call
        // must leave the details object intact.
        ArchiveDetails content = details("level 5".getBytes(UTF_8));
        ArchiveSummaryUpdate.Builder cover = update("again").setThumbnail(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        assertEquals(7216, failureCode(client.addArchive(content, cover.setThumbnailMimeType("gif").build(), true)));
        ArchiveSummary added = client.addArchive(content, cover.setThumbnailMimeType("png").build(), true).getResult();
        assertArrayEquals("level 5".getBytes(UTF_8), client.loadArchiveDetails(added).getResult().getArchive().getDetails().get());
    }

    @Test
    public void summaryFromTheArchiveScreenCarriesPlayerAndGame() {
        // The bundle holds only an archive id and a description as JSON. The parsed summary still
        // carries the client's player display name and a game summary with saving enabled.
        Bundle data = new Bundle();
        data.putString(ArchiveSummary.BUNDLE_KEY, "{\"archiveId\":\"archive9\",\"description\":\"picked\"}");
        ArchiveSummary summary = client.parseSummary(data).getResult();
        assertEquals("picked", summary.getDescInfo());
        assertEquals("Ann", summary.getGamePlayer().getDisplayName());
        assertTrue(summary.getGameSummary().isSaveGameEnabled());
    }
}
