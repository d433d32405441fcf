/*
 * Checks GScreen's lifecycle under a bare libGDX Game and GDevice's key routing through the shared
 * GStage. A logging GScreen records each init, dispose and key it receives. The assertions compare
 * the whole log, so calls in the wrong order and missing calls both fail.
 */
package com.norsatia.gdxgame.core.util;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Input.Keys;
import com.norsatia.gdxgame.GdxTestSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class GScreenTest {

    /**
     * A screen whose run does nothing, whose gKeyDown consumes every key, and which logs into the
     * given list.
     */
    private static GScreen screen(List<String> log) {
        return new GScreen() {
            @Override
            public void init() {
                log.add("init");
            }

            @Override
            public void run() {
            }

            @Override
            public void dispose() {
                log.add("dispose");
            }

            @Override
            public boolean gKeyDown(int keycode) {
                log.add("key " + Keys.toString(keycode));
                return true;
            }
        };
    }

    @Test
    public void showingTheShownScreenAgainRunsDisposeThenInit() throws Exception {
        List<String> log = new ArrayList<>();
        GdxTestSupport.run(() -> {
            // The empty create is enough, since only setScreen is used, and it hides the old
            // screen before showing the new one.
            Game game = new Game() {
                @Override
                public void create() {
                }
            };
            GScreen rank = screen(log);
            game.setScreen(rank);
            GStage.getStage().keyDown(Keys.A);
            // Setting the screen already shown logs dispose, then init.
            game.setScreen(rank);
            // Switching to another screen disposes rank; the new screen logs into a throwaway
            // list.
            game.setScreen(screen(new ArrayList<>()));
            // Keys reach only the screen shown.
            GStage.getStage().keyDown(Keys.A);
        });
        // The first show logs init, the key logs "key A", the reshow logs dispose then init, and
        // leaving logs dispose; the second A is absent.
        assertEquals(Arrays.asList("init", "key A", "dispose", "init", "dispose"), log);
    }

    @Test
    public void deviceKeysReachTheLastListenerSet() throws Exception {
        List<String> log = new ArrayList<>();
        GdxTestSupport.run(() -> {
            // This listener is replaced by the next call, so its log is thrown away.
            GDevice.setDeviceKeyListener(new int[0], listener(new ArrayList<>()));
            GDevice.setDeviceKeyListener(new int[] {Keys.P}, listener(log));
            for (int key : new int[] {Keys.BACK, Keys.ESCAPE, Keys.MENU, Keys.P, Keys.Q}) {
                GStage.getStage().keyDown(key);
            }
        });
        // BACK and ESCAPE both reach runBackKey, MENU reaches runMenuKey and P, the one custom
        // key, reaches runCustomKey; Q is not listed, so it logs nothing.
        assertEquals(Arrays.asList("back", "back", "menu", "custom P"), log);
    }

    private static GDevice.GDeviceKeyListener listener(List<String> log) {
        return new GDevice.GDeviceKeyListener(true, false) {
            @Override
            public void runBackKey() {
                log.add("back");
            }

            @Override
            public void runMenuKey() {
                log.add("menu");
            }

            @Override
            public void runCustomKey(int keyCode) {
                log.add("custom " + Keys.toString(keyCode));
            }
        };
    }
}
