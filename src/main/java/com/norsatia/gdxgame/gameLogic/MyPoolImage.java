/*
 * Pools anchored images. getInstance takes one from a shared pool and re-initialises it, free
 * returns it once, and reset, run by the pool on return, clears what the last use left behind. A
 * particle may travel with the image and is kept at its centre each frame.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;

/**
 * The pooled image twin of MyPoolSprite (same getInstance/free/freePool API) for still map
 * objects: floors, escalators, background pieces, score marks. free() takes it off its parent.
 */
public class MyPoolImage extends MyImage implements Pool.Poolable {
    private static final Vector2 tmp = new Vector2();

    /**
     * Starts with room for POOLMIN and keeps at most four times POOLMIN idle images; images freed
     * beyond that are not kept.
     */
    static Pool<MyPoolImage> pool = new Pool<MyPoolImage>(MyPoolSprite.POOLMIN, 4 * MyPoolSprite.POOLMIN) {
        @Override
        protected MyPoolImage newObject() {
            return new MyPoolImage();
        }
    };

    private float score;
    /** A particle that follows the image's centre; freed with the image. */
    private GParticleSprite particle;
    private boolean isFree;

    public static MyPoolImage getInstance(TextureRegion region, float x, float y, int anchor, float[] area, int flag) {
        MyPoolImage image = pool.obtain();
        // init and setArea replace the region, position, anchor and area, which reset leaves as
        // they were.
        image.init(region, x, y, anchor);
        image.setArea(area);
        image.setFlag(flag);
        // Cleared, so free works once more for this use.
        image.isFree = false;
        return image;
    }

    public static MyPoolImage getInstance(TextureRegion region, float x, float y, int anchor, float[] area, int flag,
            GParticleSprite particle) {
        MyPoolImage image = getInstance(region, x, y, anchor, area, flag);
        image.particle = particle;
        return image;
    }

    /** Drops the idle images, so a new run starts with a fresh pool. */
    public static void freePool() {
        pool.clear();
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The centre goes to stage coordinates and then into the particle's own parent, so the two
        // may sit in different groups.
        if (particle != null && particle.getParent() != null) {
            localToStageCoordinates(tmp.set(getWidth() / 2, getHeight() / 2));
            particle.getParent().stageToLocalCoordinates(tmp);
            particle.setPosition(tmp.x, tmp.y);
        }
    }

    /** Takes the image off its parent and back to the pool; a second call does nothing. */
    public void free() {
        // The guard stops a double free from putting the same object in the pool twice, where two
        // getInstance calls could both get it.
        if (!isFree) {
            remove();
            pool.free(this);
            isFree = true;
        }
    }

    @Override
    public void reset() {
        if (particle != null) {
            particle.free();
            particle = null;
        }
        // The flag and score are not all that carry over: region, anchor, area and flag stay until
        // getInstance sets them on the next use.
        clearActions();
        clearListeners();
        setName(null);
        setPosition(0, 0);
        setRotation(0);
        setScale(1, 1);
        setOrigin(0, 0);
        setColor(1, 1, 1, 1);
        setVisible(true);
        setCanDrawOutside(false);
        score = 0;
    }
}
