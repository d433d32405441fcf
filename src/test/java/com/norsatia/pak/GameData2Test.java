/*
 * Checks GameData2's daily record. writeDay saves numerator, meirilibao and the ADCountdown
 * seconds, and readDay brings them back. isToday resets the first two once day no longer matches
 * the saved day.
 */
package com.norsatia.pak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.norsatia.gdxgame.GdxTestSupport;
import com.norsatia.gdxgame.core.util.ADCountdown;
import org.junit.Test;

public class GameData2Test {

    @Test
    public void dailyRecordSurvivesARestartAndResetsOnAnotherDay() throws Exception {
        GdxTestSupport.run(() -> {
            GameData2.numerator = 3;
            GameData2.meirilibao = false;
            ADCountdown.setCurSec(100);
            GameData2.writeDay();

            GameData2.numerator = 0;
            GameData2.meirilibao = true;
            ADCountdown.setCurSec(0);
            GameData2.readDay();
            Gdx.files.local("sg_game_act_0").delete();
            assertEquals(3, GameData2.numerator);
            assertFalse(GameData2.meirilibao);
            // The check is above 98 rather than exactly 100, which allows a small drift between
            // saving and reading.
            assertTrue(ADCountdown.getCurSec() > 98);

            // Moves day one step on and wraps 28 to 1, for example 5 to 6 and 28 to 1, so it
            // differs from the saved day.
            GameData2.day = GameData2.day % 28 + 1;
            GameData2.isToday();
            assertEquals(0, GameData2.numerator);
            assertTrue(GameData2.meirilibao);
        });
    }
}
