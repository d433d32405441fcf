/*
 * Checks that a MyInputListener whose touchDown returns false still receives touchUp when the
 * stage releases the pointer. In plain scene2d, only a listener that returns true from touchDown
 * is given the release, so this behaviour comes from MyInputListener.
 */
package com.norsatia.gdxgame.gameLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.norsatia.gdxgame.GdxTestSupport;
import org.junit.Test;

public class MyInputListenerTest {

    @Test
    public void releaseReachesTouchUpAfterAPressAnsweredFalse() throws Exception {
        GdxTestSupport.run(() -> {
            // A separate Stage with a ScreenViewport, and a button covering the full 848 x 480.
            Stage stage = new Stage(new ScreenViewport());
            Actor button = new Actor();
            button.setBounds(0, 0, 848, 480);
            stage.addActor(button);
            final int[] ups = new int[1];
            // Like the game's payment and confirm buttons: a sound on the press, the work on release.
            button.addListener(new MyInputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return false;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    ups[0]++;
                }
            });
            // The press as the stage fires it (the headless screen has no size to touch).
            InputEvent down = new InputEvent();
            down.setType(InputEvent.Type.touchDown);
            down.setStage(stage);
            down.setStageX(100);
            down.setStageY(100);
            button.fire(down);
            // isHandled stays false, so the release that follows does not depend on the press
            // having been handled.
            assertFalse(down.isHandled()); // still not counted as handled
            // The release goes through the stage at the same point, with pointer 0 and button 0,
            // as a real touch would.
            stage.touchUp(100, 100, 0, 0);
            assertEquals(1, ups[0]);
            stage.dispose();
        });
    }
}
