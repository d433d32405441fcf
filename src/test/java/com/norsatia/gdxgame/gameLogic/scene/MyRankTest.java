package com.norsatia.gdxgame.gameLogic.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.GdxTestSupport;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.desktop.DesktopPayInterface;
import com.norsatia.gdxgame.gameLogic.MyData;
import java.lang.reflect.Field;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class MyRankTest {

    /**
     * Rank 1's table drops one fragment of role 1 every time: leaving the level for the map credits it. A rush without
     * diamonds on a channel that offers them opens the shortage dialog, and an endless run starts with no red packets.
     */
    @Test
    public void aLevelChosenFromTheMenuRunsAndLeavingItForTheMapCreditsItsFragment() throws Exception {
        GMain main = new GMain(new DesktopPayInterface());
        HeadlessApplication app = GdxTestSupport.startApp(main);
        try {
            waitFor(() -> main.getScreen() instanceof MyMainMenu);
            Gdx.app.postRunnable(() -> {
                GMain.mainMenu.doit();
                MyData.gameData.getUnlock()[6] = 1; // the rush button
                MyData.gameData.setUseRushFirst(false);
                MyData.gameData.setDiamond(0);
                MyMainMenu.rankId = 1;
                MyMainMenu.modelType = 1;
                GMain.mainMenu.setScreen(GMain.rank);
            });
            waitFor(() -> main.getScreen() == GMain.rank && MyRank.rankStatus == 1 && MyRank.distance > 0);
            assertSame(GMain.rank, main.getScreen());
            assertEquals(1, MyRank.rankStatus);
            assertTrue(MyRank.distance > 0);

            MySwitch.isXiaoMi = true; // a channel whose rush without diamonds offers them in a dialog
            Gdx.app.postRunnable(() -> GdxTestSupport.tap(GStage.getLayer(GLayer.ui).hit(55, 235, true)));
            waitFor(() -> GStage.getLayer(GLayer.top).findActor("no") != null);
            assertNotNull(GStage.getLayer(GLayer.top).findActor("no")); // the shortage dialog and its cancel

            FutureTask<int[]> back = new FutureTask<>(() -> {
                int before = MyData.gameData.getRoleFrag0();
                MyRank.retureMap();
                return new int[] {before, MyData.gameData.getRoleFrag0()};
            });
            Gdx.app.postRunnable(back);
            int[] fragments = back.get(60, TimeUnit.SECONDS); // the screen changes before retureMap returns
            assertEquals(fragments[0] + 1, fragments[1]);

            waitFor(() -> main.getScreen() == GMain.mainMenu);
            Gdx.app.postRunnable(() -> {
                MyMainMenu.rankId = 1;
                MyMainMenu.modelType = 2; // endless
                GMain.mainMenu.setScreen(GMain.rank);
            });
            waitFor(() -> main.getScreen() == GMain.rank && MyRank.rankStatus == 1 && MyRank.distance > 0);
            assertTrue(MyRank.distance > 0);
            Field redPackets = MyRank.class.getDeclaredField("bossHongbaoNum");
            redPackets.setAccessible(true);
            assertEquals(0, redPackets.getInt(null)); // none gathered yet
        } finally {
            MySwitch.isXiaoMi = false;
            app.exit();
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }
}
