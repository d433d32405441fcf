/*
 * Checks GClipGroup and the drag listener from MyUItools.getMoveListener working together. A row
 * 200 px tall sits in a group that is clipped to a 100 x 50 window. The row is hit only inside
 * that window, and it scrolls vertically when dragged, within its length. Events are fired
 * straight at the row with only stage coordinates set.
 */
package com.norsatia.gdxgame.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.norsatia.gdxgame.GdxTestSupport;
import org.junit.Test;

public class MyUItoolsTest {

    /**
     * Fires a bare event of the given type at stage x 50. It reaches listeners on the target and,
     * by bubbling, on its ancestors such as the list.
     */
    private static void send(Actor target, InputEvent.Type type, float stageY) {
        InputEvent e = new InputEvent();
        e.setType(type);
        e.setStageX(50);
        e.setStageY(stageY);
        target.fire(e);
    }

    @Test
    public void aClippedListScrollsByDraggingWithinItsLength() throws Exception {
        GdxTestSupport.run(() -> {
            GClipGroup clip = new GClipGroup();
            clip.setClipArea(0, 0, 100, 50);
            Group list = new Group();
            Actor row = new Actor();
            row.setSize(100, 200);
            list.addActor(row);
            clip.addActor(list);
            GStage.addToLayer(GLayer.top, clip);
            assertSame(row, GStage.getStage().hit(50, 40, true));
            assertNull(GStage.getStage().hit(50, 60, true)); // outside the clip area

            // With a length of 200 and a visible height of 50, the list's y may range from 0 down
            // to 50 - 200 = -150. A drag of under 5 px does not move it.
            list.addListener(MyUItools.getMoveListener(list, 200, 50, 5, false));
            send(row, InputEvent.Type.touchDown, 40);
            send(row, InputEvent.Type.touchDragged, 37); // under the 5 px that start a scroll
            assertEquals(0, list.getY(), 0.01f);
            send(row, InputEvent.Type.touchDragged, 10);
            // Going from the press at 40 to 10 is 30 px, which is past the threshold, so y becomes
            // -30.
            assertEquals(-30, list.getY(), 0.01f);
            send(row, InputEvent.Type.touchDragged, -400); // stops at the list's end
            // A drag to -400 would go far beyond the end, so y is held at the lower limit of -150.
            assertEquals(-150, list.getY(), 0.01f);
            send(row, InputEvent.Type.touchDragged, 400); // and at its start
            assertEquals(0, list.getY(), 0.01f);
            GStage.clearAllLayers();
        });
    }
}
