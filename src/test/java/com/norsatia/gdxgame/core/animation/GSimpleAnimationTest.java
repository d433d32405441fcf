/*
 * Runs animated sprites on the shared headless render thread. One test checks that switching a
 * pooled sprite's animation renames it and replaces its area with the new animation's row. The
 * other checks that a one-shot animation tells its complete listener once and stays quiet after
 * switching animations.
 */
package com.norsatia.gdxgame.core.animation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.norsatia.gdxgame.GdxTestSupport;
import com.norsatia.gdxgame.gameLogic.MyAnimationInitParser;
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class GSimpleAnimationTest {

    @Test
    public void aSwitchNamesTheSpriteAndAppliesTheAreaRows() throws Exception {
        GdxTestSupport.run(() -> {
            // Must be set before the sprite is made, since the area rows come through this parser.
            GAnimationManager.setInitParser(new MyAnimationInitParser());
            // animation/mapObjects.txt: enemy1 is 60×60 with "init area -30,-60,60,60", flag
            // 40×80 with "init area -20,-80,40,80".
            MyPoolSprite s = MyPoolSprite.getInstance("mapObjects", "enemy1", 100, 300, null, 3);
            assertEquals("enemy1", s.getName());
            assertEquals(60, s.getWidth(), 0);
            assertArrayEquals(new float[]{-30, -60, 60, 60}, s.getArea(), 0);
            s.changeAnimation("mapObjects", "flag");
            assertEquals("flag", s.getName());
            assertArrayEquals(new float[]{-20, -80, 40, 80}, s.getArea(), 0);
            // Frees the sprite so it goes back to the pool and later getInstance calls can reuse
            // it.
            s.free();
        });
    }

    @Test
    public void aOnceAnimationStopsOnItsLastFrameAndTellsTheListenerOnce() throws Exception {
        GdxTestSupport.run(() -> {
            // roll: one frame of 0.4 s.
            GSimpleAnimation a = new GSimpleAnimation("zero", "roll", (byte) 0, false);
            AtomicInteger completes = new AtomicInteger();
            a.setCompleteListener(actor -> completes.incrementAndGet());
            // 0.3 s into a 0.4 s frame the animation has not ended; the next 0.2 s brings the
            // total to 0.5 s and passes the end.
            a.act(0.3f);
            assertEquals(0, completes.get());
            a.act(0.2f);
            // Another second past the end adds no second completion.
            a.act(1f);
            assertEquals(1, completes.get());
            // After switching to "move", five more seconds still leave the count at one.
            a.changeAnimation("zero", "move");
            a.act(5f);
            assertEquals(1, completes.get());
        });
    }
}
