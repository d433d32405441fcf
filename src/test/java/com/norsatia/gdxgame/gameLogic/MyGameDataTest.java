/*
 * Round-trips the shared MyGameData through GRecord slot 0. One pk title entry and a static count
 * set before writing must come back after reading, and writing a second time must not throw. The
 * values are copied out on the game thread and asserted afterwards, and the slot's local file is
 * deleted.
 */
package com.norsatia.gdxgame.gameLogic;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.norsatia.gdxgame.GdxTestSupport;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.gameLogic.scene.PkInformation;
import org.junit.Test;

public class MyGameDataTest {

    @Test
    public void aNewPlayersRecordIsReadBackAndSavedAgain() throws Exception {
        int[] got = new int[3];
        GdxTestSupport.run(() -> {
            MyGameData data = MyData.gameData;
            data.getPkTitle().add(new PkInformation("op", true, 1, 2, 3, 4, false, 5, 6, 7, 8, 9, 10, 11, 12));
            data.setPkTitleSize(1);
            MyGameData.setChoujiangTenNum(7); // among the last values of the record
            GRecord.writeRecord(0, data);
            // The count is cleared before reading, so seeing 7 afterwards proves that the read
            // restored it.
            MyGameData.setChoujiangTenNum(0);
            GRecord.readRecord(0, data);
            got[0] = data.getPkTitleSize();
            got[1] = data.getPkTitle().size();
            got[2] = MyGameData.getChoujiangTenNum();
            GRecord.writeRecord(0, data); // as the menu does when it closes
            Gdx.files.local("sg_game_rec_0").delete();
        });
        assertEquals(1, got[0]);
        assertEquals(1, got[1]);
        assertEquals(7, got[2]);
    }
}
