/*
 * Checks that GParticleSystem sprites go back to their pool. A one-shot effect's sprite leaves its
 * group when the effect ends, and a looping one leaves only when freeAll is called. In both cases
 * the next create returns that same sprite.
 */
package com.norsatia.gdxgame.core.exSprite.particle;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.norsatia.gdxgame.GdxTestSupport;
import org.junit.Test;

public class GParticleSystemTest {

    /** Acts the group for two seconds, four times the effect's 0.3 s duration plus its lifetime. */
    private static void play(Group g) {
        // 120 steps of 1/60 s make two seconds.
        for (int i = 0; i < 120; i++) {
            g.act(1 / 60f);
        }
    }

    @Test
    public void aSpriteFreesItselfWhenItsEffectEnds() throws Exception {
        GdxTestSupport.run(() -> {
            GParticleSystem system = new GParticleSystem("tread.p", "particle.pack", 1, 1);
            Group g = new Group();
            GParticleSprite p = system.create(10, 20, g);
            assertSame(g, p.getParent());
            play(g);
            assertNull(p.getParent());
            // Back in the pool: the next sprite is the same one.
            assertSame(p, system.create(0, 0, g));
        });
    }

    @Test
    public void aLoopingSpriteStaysUntilTheSystemIsCleared() throws Exception {
        GdxTestSupport.run(() -> {
            GParticleSystem system = new GParticleSystem("tread.p", "particle.pack", 1, 1);
            system.setLoop(true);
            Group g = new Group();
            GParticleSprite p = system.create(10, 20, g);
            play(g);
            assertSame(g, p.getParent());
            // freeAll is static, so it frees the sprites of every system, not just this one.
            GParticleSystem.freeAll();
            assertNull(p.getParent());
            // The two-argument create, with no group, must still hand back the freed sprite.
            assertSame(p, system.create(0, 0));
        });
    }
}
