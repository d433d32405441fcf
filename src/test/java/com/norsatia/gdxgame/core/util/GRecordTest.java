/*
 * Checks GRecord save slots against real local files on the render thread. The game's GRecord and
 * the one in the pak package keep separate files for the same slot number. GSecretUtil's redeemed
 * gift codes survive a write and read through slot 5. Each test deletes the files it made.
 */
package com.norsatia.gdxgame.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.norsatia.gdxgame.GdxTestSupport;
import org.junit.Test;

public class GRecordTest {

    @Test
    public void theGameAndTheDailyRecordZeroAreKeptApart() throws Exception {
        // Results leave the render task through an array, because a lambda can only capture
        // effectively final locals and the asserts run on the test thread.
        int[] read = new int[2];
        GdxTestSupport.run(() -> {
            GRecord.writeRecord(0, dos -> dos.writeInt(11));
            com.norsatia.pak.GRecord.writeRecord(0, dos -> dos.writeInt(22));
            GRecord.readRecord(0, dis -> read[0] = dis.readInt());
            com.norsatia.pak.GRecord.readRecord(0, dis -> read[1] = dis.readInt());
            // Slot 0 of each GRecord has its own file, game and daily, and both are removed.
            Gdx.files.local("sg_game_rec_0").delete();
            Gdx.files.local("sg_game_act_0").delete();
        });
        assertEquals(11, read[0]);
        assertEquals(22, read[1]);
    }

    @Test
    public void redeemedCodesAreReadBackFromTheRecord() throws Exception {
        boolean[] got = new boolean[2];
        GdxTestSupport.run(() -> {
            GSecretUtil.setGiftGet(156);
            GRecord.writeRecord(5, GSecretUtil::writeGiftGet);
            GSecretUtil.setGiftGet(3); // not saved
            // Reading replaces the in-memory state, so code 3, set after the write, is gone while
            // 156 comes back.
            GRecord.readRecord(5, GSecretUtil::readGiftGet);
            got[0] = GSecretUtil.isGiftGet(156);
            got[1] = GSecretUtil.isGiftGet(3);
            Gdx.files.local("sg_game_rec_5").delete();
        });
        assertTrue(got[0]);
        assertFalse(got[1]);
    }
}
