/*
 * Starts the whole game in a headless application and waits for the main menu. On the application
 * thread it then picks rank 1 in mode 1 and switches to the rank screen. The test passes once that
 * screen is shown, MyRank.rankStatus is 1 and the run has covered some distance. The app is exited
 * in finally.
 */
package com.norsatia.gdxgame.gameLogic.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.GdxTestSupport;
import com.norsatia.gdxgame.desktop.DesktopPayInterface;
import org.junit.Test;

public class MyRankTest {

    @Test
    public void aLevelChosenFromTheMenuRunsAndTheRoleCoversDistance() throws Exception {
        GMain main = new GMain(new DesktopPayInterface());
        HeadlessApplication app = GdxTestSupport.startApp(main);
        try {
            waitFor(() -> main.getScreen() instanceof MyMainMenu);
            // Posted so that the menu work and the screen change run on the application thread,
            // not on the test thread.
            Gdx.app.postRunnable(() -> {
                GMain.mainMenu.doit();
                MyMainMenu.rankId = 1;
                MyMainMenu.modelType = 1;
                GMain.mainMenu.setScreen(GMain.rank);
            });
            waitFor(() -> main.getScreen() == GMain.rank && MyRank.rankStatus == 1 && MyRank.distance > 0);
            assertSame(GMain.rank, main.getScreen());
            assertEquals(1, MyRank.rankStatus);
            assertTrue(MyRank.distance > 0);
        } finally {
            app.exit();
        }
    }

    /**
     * Polls every 20 ms for up to a minute and returns without error on timeout. The asserts after
     * the call then report which condition was never met.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }
}
