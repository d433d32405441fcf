/*
 * Exercises GStage, the shared scene2d Stage whose root holds one Group per GLayer. The tests put
 * 10 x 10 actors into layers and use Stage.hit at (5, 5) to see which layer answers first. They
 * then check removal, clearing and pausing. The stage and its layers outlive each test, so every
 * test ends with clearAllLayers.
 */
package com.norsatia.gdxgame.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.norsatia.gdxgame.GdxTestSupport;
import org.junit.Test;

public class GStageTest {

    /**
     * The actor sits at the origin, so the point (5, 5) falls inside any square added without a
     * position.
     */
    private static Actor square() {
        Actor a = new Actor();
        a.setSize(10, 10);
        return a;
    }

    @Test
    public void layersStackInTheirOrderAndActorsLeaveThem() throws Exception {
        GdxTestSupport.run(() -> {
            Stage stage = GStage.getStage();
            for (GLayer l : GLayer.values()) {
                // Each layer's group is at the root index equal to its ordinal. A later enum
                // constant is therefore drawn later and is found first by hit, which walks the
                // children from the last one.
                assertSame(l.getGroup(), stage.getRoot().getChildren().get(l.ordinal()));
            }
            // y grows downward: the stage's top edge is the window's top (GL window y = 480).
            assertEquals(480, stage.getCamera().project(new Vector3(0, 0, 0), 0, 0, 848, 480).y, 0.01f);

            Actor low = square(), high = square();
            GStage.addToLayer(GLayer.map, low);
            GStage.addToLayer(GLayer.top, high);
            // Both squares cover (5, 5), and the top layer wins the hit over map.
            assertSame(high, stage.hit(5, 5, true));
            GStage.removeActor(GLayer.top, high);
            assertSame(low, stage.hit(5, 5, true));
            GStage.addToLayer(GLayer.top, high);
            // clearLayer empties only top, so the map square still answers. After clearAllLayers
            // nothing is left to hit.
            GStage.clearLayer(GLayer.top);
            assertSame(low, stage.hit(5, 5, true));
            GStage.clearAllLayers();
            assertNull(stage.hit(5, 5, true));
        });
    }

    @Test
    public void aPausedLayerStopsActing() throws Exception {
        GdxTestSupport.run(() -> {
            Actor a = square();
            a.addAction(Actions.moveBy(10, 0, 1));
            GStage.addToLayer(GLayer.sprite, a);
            GStage.getLayer(GLayer.sprite).setPause(true);
            // While the layer is paused, its moveBy action does not advance. Unpaused, half a
            // second of a 10 px move over 1 s gives x = 5.
            GStage.getStage().act(0.5f);
            assertEquals(0, a.getX(), 0.01f);
            GStage.getLayer(GLayer.sprite).setPause(false);
            GStage.getStage().act(0.5f);
            assertEquals(5, a.getX(), 0.01f);
            GStage.clearAllLayers();
        });
    }
}
