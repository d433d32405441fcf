/*
 * Wraps a copy of a ParticleEffect in a scene2d Group that updates and draws it every frame. In
 * transform mode, the effect sits at the group's local origin and the group's transform places it.
 * Otherwise, the effect is moved to the actor's position each frame. A sprite with a system set
 * returns itself to that system's pool when its effect completes.
 */
package com.norsatia.gdxgame.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;

/**
 * An actor that plays its own copy of a particle effect at its position. With transform on, the
 * effect is drawn in the sprite's own coordinates, so it turns and scales with it. A sprite made
 * by a {@link GParticleSystem} frees itself when its effect has ended.
 */
public class GParticleSprite extends Group implements Disposable {

    /**
     * Each sprite owns its copy, so its particles and emitter settings do not affect other
     * sprites.
     */
    final ParticleEffect effect;

    /** The system whose pool takes the sprite back, while the sprite is in use. */
    GParticleSystem system;

    public GParticleSprite(ParticleEffect effect) {
        this.effect = new ParticleEffect(effect);
    }

    /** Restarts the effect. */
    public void reset() {
        effect.reset();
    }

    public boolean isComplete() {
        return effect.isComplete();
    }

    public void setAdditive(boolean additive) {
        for (ParticleEmitter e : effect.getEmitters()) {
            e.setAdditive(additive);
        }
    }

    /** Whether living particles move with the sprite. */
    public void setAttached(boolean attached) {
        for (ParticleEmitter e : effect.getEmitters()) {
            e.setAttached(attached);
        }
    }

    /** Takes the sprite off its parent and gives it back to its system's pool. */
    public void free() {
        // The system reference is cleared before handing the sprite back, so a second free() call
        // does nothing more than remove().
        remove();
        if (system != null) {
            GParticleSystem s = system;
            system = null;
            s.free(this);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (isTransform()) {
            // In transform mode, the group's transform applied in draw() puts local (0, 0) at the
            // sprite's position.
            effect.setPosition(0, 0);
        } else {
            effect.setPosition(getX(), getY());
        }
        // The position is set before updating, so particles emitted this frame start from the
        // current spot.
        effect.update(delta);
        // Sprites not made by a system never free themselves; their owner must remove and dispose
        // them.
        if (system != null && effect.isComplete()) {
            free();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (isTransform()) {
            // Only the effect is drawn; the group's children and colour are not used here.
            applyTransform(batch, computeTransform());
            effect.draw(batch);
            resetTransform(batch);
        } else {
            effect.draw(batch);
        }
    }

    @Override
    public void dispose() {
        effect.dispose();
    }
}
