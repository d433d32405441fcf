package com.norsatia.gdxgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.norsatia.gdxgame.desktop.DesktopPayInterface;
import com.norsatia.gdxgame.gameLogic.scene.MyLoading;
import com.norsatia.gdxgame.gameLogic.scene.MyMainMenu;
import com.norsatia.gdxgame.gameLogic.scene.Zg;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class GMainTest {

    @Test
    public void startsWithTheSplashThenLoadsIntoTheMainMenu() throws Exception {
        Gdx.gl = Gdx.gl20 = GdxTestSupport.mockGL();
        HeadlessApplicationConfiguration cfg = new HeadlessApplicationConfiguration();
        cfg.updatesPerSecond = 60;
        GMain main = new GMain(new DesktopPayInterface());
        HeadlessApplication app = new HeadlessApplication(main, cfg);
        List<Class<?>> shown = new ArrayList<>();
        try {
            long end = System.currentTimeMillis() + 60_000;
            while (System.currentTimeMillis() < end && !(main.getScreen() instanceof MyMainMenu)) {
                Screen screen = main.getScreen();
                if (screen != null && (shown.isEmpty() || shown.get(shown.size() - 1) != screen.getClass())) {
                    shown.add(screen.getClass());
                }
                Thread.sleep(10);
            }
            assertSame(GMain.mainMenu, main.getScreen());
            assertEquals(List.of(Zg.class, MyLoading.class), shown);
        } finally {
            app.exit();
        }
    }
}
