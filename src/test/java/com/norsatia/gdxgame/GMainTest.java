/*
 * Runs the real game in one headless application, started once for the whole class, and checks its
 * screen flow, purchases, dialogs, button layout and pet ad button. startTheGame polls the current
 * screen until the main menu appears and records each change of screen class in order. Every test
 * reaches game objects through onRenderThread, which runs the work on the render thread and then
 * waits one more frame. The tests share the game's static state, so paid flags, model types and
 * save fields set by one test carry into later ones unless a test resets them.
 */
package com.norsatia.gdxgame;

import static com.norsatia.gdxgame.GdxTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.desktop.DesktopPayInterface;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyGameData;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyPet;
import com.norsatia.gdxgame.gameLogic.scene.MyLoading;
import com.norsatia.gdxgame.gameLogic.scene.MyMainMenu;
import com.norsatia.gdxgame.gameLogic.scene.MySwitch;
import com.norsatia.gdxgame.gameLogic.scene.Zg;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class GMainTest {

    /**
     * Handed to the game at construction; setPaidForTest on it decides whether a purchase message
     * is refused or granted.
     */
    private static final DesktopPayInterface pay = new DesktopPayInterface();
    private static final GMain main = new GMain(pay);
    /**
     * Screen classes seen while the game starts, in order, with consecutive repeats collapsed.
     */
    private static final List<Class<?>> shown = new ArrayList<>();
    private static HeadlessApplication app;

    @BeforeClass
    public static void startTheGame() throws Exception {
        // Both save files are removed before the application starts, so the game loads without
        // them; delete returns false when a file is absent.
        new File("sg_game_rec_0").delete(); // a new player's first day
        new File("sg_game_act_0").delete();
        app = GdxTestSupport.startApp(main);
        // The wait is capped at 60 s, so a game that never reaches the menu ends the loop, and the
        // first test's assertSame then fails instead of hanging.
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end && !(main.getScreen() instanceof MyMainMenu)) {
            Screen screen = main.getScreen();
            // A class is added only when it differs from the last one recorded: Zg seen over 30
            // polls, then MyLoading, gives [Zg, MyLoading].
            if (screen != null && (shown.isEmpty() || shown.get(shown.size() - 1) != screen.getClass())) {
                shown.add(screen.getClass());
            }
            Thread.sleep(10);
        }
    }

    @AfterClass
    public static void exit() {
        app.exit();
    }

    @Test
    public void startsWithTheSplashThenLoadsIntoTheMainMenu() {
        assertSame(GMain.mainMenu, main.getScreen());
        assertEquals(List.of(Zg.class, MyLoading.class), shown);
    }

    @Test
    public void aPurchaseIsRefusedUnpaidAndGrantedOncePaid() throws Exception {
        // The diamond count is read in the same render task that sends the unpaid purchase, and
        // the read one frame later must still match it.
        int diamonds = onRenderThread(() -> {
            GMessage.send(GMessage.PP_TYGIFTS);
            return MyData.gameData.getDiamond();
        });
        assertTrue(MySwitch.isTylbFail);
        assertEquals(diamonds, (int) onRenderThread(() -> MyData.gameData.getDiamond()));

        pay.setPaidForTest(true);
        onRenderThread(() -> {
            GMessage.send(GMessage.PP_TYGIFTS);
            return null;
        });
        // A granted purchase adds exactly 20 diamonds to the count taken before the refused one.
        assertEquals(diamonds + 20, (int) onRenderThread(() -> MyData.gameData.getDiamond()));
    }

    @Test
    public void backOnTheMenuOpensTheExitDialogWhoseNoKeepsTheGameGoing() throws Exception {
        Group dialog = onRenderThread(() -> {
            // The dialog is taken as the last child of the mmost layer, read right after BACK is
            // handled.
            GStage.getStage().keyDown(Input.Keys.BACK);
            return (Group) GStage.getLayer(GLayer.mmost).getChildren().peek();
        });
        assertTrue(MyLoading.isPause);
        onRenderThread(() -> {
            tap(dialog.findActor("no"));
            return null;
        });
        assertFalse(MyLoading.isPause);
        // Tapping "no" must both clear the pause and detach the dialog from its layer.
        assertNull(dialog.getParent());
    }

    /**
     * With a medal reached, its badge and the gift's count sit on the menu's and the big map's buttons but leave their
     * centres free, as do the settings' knobs on their switches and the fragment button beside the role's advance.
     */
    @Test
    public void eachButtonTakesATapAtItsCentre() throws Exception {
        onRenderThread(() -> {
            MyData.gameData.getMedalGet()[0] = 0;
            GMain.mainMenu.init();
            tap(GStage.getStage().getRoot().findActor("dianjikaishi"));
            return null;
        });
        // These sleeps are wall-clock waits while the headless loop plays the slide-ins at 60
        // updates per second; shortening them could check buttons still in motion.
        Thread.sleep(2000); // the page's buttons slide in
        // coveredButtons returns a fresh ArrayList, so the later addAll calls gather every page's
        // results into it.
        List<String> covered = onRenderThread(() -> coveredButtons(GStage.getStage().getRoot()));
        onRenderThread(() -> {
            tap(GStage.getStage().getRoot().findActor("setUpMode"));
            return null;
        });
        Thread.sleep(1000);
        // The big map opened by setUpMode is taken as the map layer's last child.
        covered.addAll(onRenderThread(() -> coveredButtons(GStage.getLayer(GLayer.map).getChildren().peek())));
        onRenderThread(() -> {
            MyMainMenu.modelType = 1;
            GMain.mainMenu.init();
            return null;
        });
        Thread.sleep(2000);
        covered.addAll(onRenderThread(() -> coveredButtons(GStage.getStage().getRoot())));
        onRenderThread(() -> {
            MyData.gameData.getUnlock()[2] = 1;
            tap(GStage.getStage().getRoot().findActor("character"));
            return null;
        });
        Thread.sleep(2000);
        onRenderThread(() -> {
            tap(GStage.getStage().getRoot().findActor("evolveButton"));
            return null;
        });
        Thread.sleep(1500);
        covered.addAll(onRenderThread(() -> coveredButtons(GStage.getStage().getRoot())));
        // Set back to 0 so later tests start from the default model type.
        MyMainMenu.modelType = 0;
        // An empty list means each checked button's centre hit the button itself, one of its
        // descendants or an actor of its own name.
        assertEquals(List.of(), covered);
    }

    /** A paid 2-yuan purchase opens the first-charge draw, whose prize a second tap during its fade doesn't repeat. */
    @Test
    public void theFirstChargeDrawGivesOnePrizeForTwoTaps() throws Exception {
        pay.setPaidForTest(true);
        onRenderThread(() -> {
            GMessage.send(GMessage.PP_DIAMOND1);
            return null;
        });
        // Paid is on only for the PP_DIAMOND1 message, so the draw's own taps run unpaid.
        pay.setPaidForTest(false);
        onRenderThread(() -> {
            MyMainMenu.modelType = 0;
            GMain.mainMenu.init();
            Actor title = GStage.getStage().getRoot().findActor("dianjikaishi");
            // The title actor can be absent, and the null check keeps tap from being handed null.
            if (title != null) {
                tap(title);
            }
            return null;
        });
        Thread.sleep(2000);
        // The snapshot is taken in the same task that taps luckDraw, before any draw has run.
        int[] before = onRenderThread(() -> {
            tap(GStage.getStage().getRoot().findActor("luckDraw"));
            return prizes();
        });
        Thread.sleep(1000);
        onRenderThread(() -> {
            // hit with touchable true returns the deepest touchable actor at that point in the top
            // layer.
            tap(GStage.getLayer(GLayer.top).hit(536, 386, true)); // the 2-yuan draw
            return null;
        });
        Actor get = null;
        // Polls at most 100 times at 100 ms, about 10 s; if "get" never appears, prizeButton stays
        // null.
        for (int i = 0; i < 100 && get == null; i++) { // the draw's animation plays
            Thread.sleep(100);
            get = onRenderThread(() -> GStage.getStage().getRoot().findActor("get"));
        }
        Actor prizeButton = get;
        int[] after = onRenderThread(() -> {
            // Both taps run in one render task, so the second lands before any frame of the fade
            // can pass.
            tap(prizeButton);
            tap(prizeButton);
            return prizes();
        });
        // One prize's amount for each resource, in the order prizes() returns them: gold rising by
        // 1000 with the rest unchanged gives won = 1, and a doubled prize gives 2.
        int[] prize = {1000, 10, 2, 2, 4};
        int won = 0;
        for (int i = 0; i < prize.length; i++) {
            won += (after[i] - before[i]) / prize[i];
        }
        assertEquals(1, won);
    }

    /** On a channel that shows the activity panel, the title page's panel shows and a tap on it opens the submit dialog. */
    @Test
    public void theTitlePagesActivityPanelTakesATap() throws Exception {
        // The finally block turns the flag off again, so later tests see the panel hidden.
        MySwitch.isShowActivity = true;
        try {
            Group activity = onRenderThread(() -> {
                MyData.gameData.getRankOpen()[3] = 1; // the panel opens after rank 3
                MyMainMenu.modelType = 0;
                GMain.mainMenu.init();
                // activity is a private field, read by reflection after init has built the panel.
                Field panel = MyMainMenu.class.getDeclaredField("activity");
                panel.setAccessible(true);
                return (Group) panel.get(GMain.mainMenu);
            });
            // Cleared before the tap, so the assertion shows that the tap itself set it.
            MyMainMenu.isJCHD = false;
            onRenderThread(() -> {
                // The point is in the panel's own coordinates, and the deepest touchable actor
                // there receives the tap.
                tap(activity.hit(50, 50, true));
                return null;
            });
            assertTrue(activity.hasParent());
            assertTrue(MyMainMenu.isJCHD);
        } finally {
            MySwitch.isShowActivity = false;
        }
    }

    /** With every pet owned, the menu's pet ad button has none to give: it hides and the game goes on. */
    @Test
    public void thePetAdButtonHidesOnceEveryPetIsOwned() throws Exception {
        Actor petButton = onRenderThread(() -> {
            // Only missing ids are added, so the owned list holds each pet once; its size is then
            // copied with setPetHaveSize.
            for (MyPet pet : MyData.petData) {
                if (!MyData.gameData.getPetHave().contains(pet.getId())) {
                    MyData.gameData.getPetHave().add(pet.getId());
                }
            }
            MyData.gameData.setPetHaveSize(MyData.gameData.getPetHave().size());
            MyData.gameData.setPetTeach(true);
            GMain.mainMenu.addADGoldPower();
            // The button is taken as the bottom layer's last child, added by addADGoldPower.
            return GStage.getLayer(GLayer.bottom).getChildren().peek();
        });
        int owned = MyData.gameData.getPetHave().size();
        onRenderThread(() -> {
            tap(petButton);
            return null;
        });
        // An unchanged count means the tap granted no pet.
        assertEquals(owned, (int) onRenderThread(() -> MyData.gameData.getPetHave().size()));
        assertFalse(petButton.isVisible());
    }

    /** The first-charge draw's prizes in the save: gold, shields, relays, role fragments and souls. */
    private static int[] prizes() {
        MyGameData data = MyData.gameData;
        // The order matches the divisors in the draw test; the five role fragment counts are
        // summed into one entry.
        return new int[] {data.getGold(), data.getShield(), data.getOpenRelay(), data.getRoleFrag0() + data.getRoleFrag1()
                + data.getRoleFrag2() + data.getRoleFrag3() + data.getRoleFrag4(), data.getOpenDeathFly()};
    }

    /**
     * Names of the shown buttons under root whose centre another actor of their group takes; an actor of the button's
     * own name is its wider tap area.
     */
    private static List<String> coveredButtons(Actor root) {
        List<String> names = new ArrayList<>();
        // A hidden actor ends the search, so nothing inside it is checked.
        if (!root.isVisible()) {
            return names;
        }
        // Only touchable MyImgButtons with a positive width are checked.
        if (root instanceof MyImgButton && root.getWidth() > 0 && root.isTouchable()) {
            // The centre is converted into the parent's coordinates, because the parent's hit
            // takes points in its own local space.
            Vector2 centre = root.localToParentCoordinates(new Vector2(root.getWidth() / 2, root.getHeight() / 2));
            Actor hit = root.getParent().hit(centre.x, centre.y, true);
            // A same-named actor counts as the button's wider tap area, so a "start" button with a
            // larger "start" actor above it is not reported.
            if (hit != root && !hit.isDescendantOf(root) && !root.getName().equals(hit.getName())) {
                names.add(root.getName());
            }
        }
        if (root instanceof Group) {
            for (Actor child : ((Group) root).getChildren()) {
                names.addAll(coveredButtons(child));
            }
        }
        return names;
    }

    /** Runs the call on the game's render thread, then waits a frame for the platform's answer. */
    private static <T> T onRenderThread(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        Gdx.app.postRunnable(task);
        // FutureTask.get rethrows an exception from the work wrapped in an ExecutionException, and
        // throws a TimeoutException after 20 s.
        T result = task.get(20, TimeUnit.SECONDS);
        FutureTask<Void> frame = new FutureTask<>(() -> null);
        // libGDX runs the runnables queued before a frame during that frame, so the one posted
        // from inside a runnable runs on the next frame; frame therefore finishes only after at
        // least one more full frame has passed.
        Gdx.app.postRunnable(() -> Gdx.app.postRunnable(frame));
        frame.get(20, TimeUnit.SECONDS);
        return result;
    }
}
