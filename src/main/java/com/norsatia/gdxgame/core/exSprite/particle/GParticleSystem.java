/*
 * Pools sprites of one particle effect and tracks which are in use. create() takes a sprite,
 * registers the system in a static list, applies the additive and loop options, restarts the
 * effect and adds it to a parent. free() resets the sprite and pools it. clear() and freeAll()
 * return every sprite in use. Options set later are pushed to all live sprites too.
 */
package com.norsatia.gdxgame.core.exSprite.particle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.norsatia.gdxgame.core.util.GAssetsManager;

/**
 * A pool of sprites of one particle effect (particle/&lt;name&gt;, images from particle.pack). A sprite
 * from create() frees itself when its effect has ended; a looping one runs until freed. Every
 * system that has made sprites is listed, so that freeAll() can take them all back.
 */
public class GParticleSystem extends Pool<GParticleSprite> {

    /**
     * A system is added on its first create() after construction or freeAll(), so each appears at
     * most once.
     */
    private static final Array<GParticleSystem> systems = new Array<>();

    private final ParticleEffect sample;
    /**
     * Sprites handed out and not yet freed; clear() uses this list.
     */
    private final Array<GParticleSprite> live = new Array<>();
    /** Set by the callers; null keeps the effect file's own option. */
    private Boolean additive, loop;
    private boolean listed;

    /**
     * Loads the effect at once through GAssetsManager, blocking if it is not loaded yet.
     */
    public GParticleSystem(String effectFile, String atlasFile, int poolInit, int poolMax) {
        super(poolInit, poolMax);
        sample = GAssetsManager.getParticleEffect(effectFile);
    }

    @Override
    protected GParticleSprite newObject() {
        // Each pooled sprite copies the shared sample, so the sample itself is never played.
        return new GParticleSprite(sample);
    }

    /** A sprite with its effect started at (x, y), added to parent. */
    public GParticleSprite create(float x, float y, Group parent) {
        // Whether pooled or new, the sprite gets the current options and a restarted effect before
        // it is shown.
        GParticleSprite p = obtain();
        p.system = this;
        if (!listed) {
            systems.add(this);
            listed = true;
        }
        live.add(p);
        // Options are applied before reset(), so the effect restarts with the current additive and
        // continuous settings.
        apply(p);
        p.setPosition(x, y);
        p.reset();
        if (parent != null) {
            parent.addActor(p);
        }
        return p;
    }

    /** A sprite with its effect started at (x, y), for the caller to add. */
    public GParticleSprite create(float x, float y) {
        return create(x, y, null);
    }

    /** Draws the sprites with additive blending, or with normal blending. */
    public void setToAdditiveGroup(boolean additive) {
        this.additive = additive;
        for (GParticleSprite p : live) {
            apply(p);
        }
    }

    /** Makes the emitters continuous, so that the sprites never end by themselves. */
    public void setLoop(boolean loop) {
        this.loop = loop;
        for (GParticleSprite p : live) {
            apply(p);
        }
    }

    private void apply(GParticleSprite p) {
        for (ParticleEmitter e : p.effect.getEmitters()) {
            if (additive != null) {
                e.setAdditive(additive);
            }
            if (loop != null) {
                e.setContinuous(loop);
            }
        }
    }

    /** Takes the sprite back, made like new. */
    @Override
    public void free(GParticleSprite p) {
        // Clears everything a caller might have changed on the actor, so the next create() hands
        // out a sprite in its default state.
        live.removeValue(p, true);
        p.system = null;
        p.remove();
        p.clearActions();
        p.clearListeners();
        p.setTransform(true);
        p.setScale(1);
        p.setRotation(0);
        p.setColor(Color.WHITE);
        p.setVisible(true);
        p.setName(null);
        super.free(p);
    }

    /** Frees every sprite of this system that is in use. */
    @Override
    public void clear() {
        // peek() is used because free() removes the sprite from live, which would disturb
        // iterating live directly. Unlike Pool.clear(), the free sprites stay pooled.
        while (live.size > 0) {
            free(live.peek());
        }
    }

    /** Frees the sprites of every system, when a screen is left. */
    public static void freeAll() {
        // listed is reset so the next create() registers the system again.
        for (GParticleSystem s : systems) {
            s.clear();
            s.listed = false;
        }
        systems.clear();
    }
}
