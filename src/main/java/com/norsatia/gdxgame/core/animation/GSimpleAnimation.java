/*
 * Plays one animation from a GAnimationManager pack on a scene2d actor. setAnimation() resets the
 * playback state and resizes the actor from the first frame. It runs the animation's init rows,
 * then the first frame's rows. act() advances frameIndex by accumulated time and runs each new
 * frame's rows. draw() renders the current frame with its anchor point on the actor's position.
 * stopAnimation() and resumeAnimation() jump frames without running scripts.
 */
package com.norsatia.gdxgame.core.animation;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor that plays a frame animation of a {@link GAnimationManager} pack. Its name is the
 * animation that plays, its size that of the animation's first frame, and its origin that frame's
 * point that lies on the position. Play mode 0 plays once and then tells the complete listener;
 * other modes loop.
 */
public class GSimpleAnimation extends Actor {

    private static final byte MODE_ONCE = 0;

    private String pack;
    private GAnimationManager.Anim anim;
    /**
     * Only MODE_ONCE is told apart; any other value, such as the 2 used by the shorter overloads,
     * loops.
     */
    private byte playMode;
    private int frameIndex;
    private float frameTime;
    private boolean stopped;
    /**
     * Once set, act() does nothing more until setAnimation() or reset() clears it.
     */
    private boolean completed;
    private GAnimationManager.GAnimationCompleteListener completeListener;

    public GSimpleAnimation() {
    }

    public GSimpleAnimation(String pack, String anim) {
        // Mode 2 is a looping mode, since it is not MODE_ONCE.
        this(pack, anim, (byte) 2, false);
    }

    /** Starts the animation without calling a subclass's changeAnimation, which is not set up yet. */
    public GSimpleAnimation(String pack, String anim, byte playMode, boolean flag) {
        setAnimation(pack, anim, playMode);
    }

    /** Switches to the animation, looping. */
    public void changeAnimation(String pack, String anim) {
        changeAnimation(pack, anim, (byte) 2, false);
    }

    /** Switches to the animation from its first frame; the flag is unused. */
    public void changeAnimation(String pack, String anim, byte playMode, boolean flag) {
        setAnimation(pack, anim, playMode);
    }

    /**
     * Init rows run before the first frame's rows, the same order act() keeps for later frames.
     * The actor's size and origin come from the first frame only, and later frames do not change
     * them.
     */
    private void setAnimation(String pack, String name, byte playMode) {
        this.pack = pack;
        this.anim = GAnimationManager.getAnimation(pack, name);
        this.playMode = playMode;
        frameIndex = 0;
        frameTime = 0;
        stopped = false;
        completed = false;
        setName(name);
        GAnimationManager.Frame f = anim.frames.first();
        setSize(f.region.getRegionWidth(), f.region.getRegionHeight());
        setOrigin(f.ox, f.oy);
        GAnimationManager.runInitScript(this, anim);
        GAnimationManager.runFrameScript(this, f);
    }

    public void setCompleteListener(GAnimationManager.GAnimationCompleteListener listener) {
        completeListener = listener;
    }

    public String getAnimationPack() {
        return pack;
    }

    /** Runs the init script of another animation of the same pack, e.g. to restore its area. */
    public void runInitScript(String name) {
        // getAnimation() throws if no pack is set, as after reset(), or if the name is unknown.
        GAnimationManager.runInitScript(this, GAnimationManager.getAnimation(pack, name));
    }

    /** Stops on the given frame. */
    public void stopAnimation(int frameIndex) {
        showFrame(frameIndex);
        stopped = true;
    }

    /** Plays on from the given frame; from the current frame, its time runs on. */
    public void resumeAnimation(int frameIndex) {
        showFrame(frameIndex);
        stopped = false;
    }

    /**
     * Asking for the current frame keeps frameTime, so resuming there continues the frame's
     * remaining time. Any other index restarts its timer and is clamped to the last frame. No
     * frame rows run here. completed is not cleared, so a once-played animation that has ended
     * stays put.
     */
    private void showFrame(int index) {
        if (anim != null && index != frameIndex) {
            frameIndex = Math.min(index, anim.frames.size - 1);
            frameTime = 0;
        }
    }

    public int getAnimationFrameIndex() {
        return frameIndex;
    }

    /** Clears the animation, for a sprite going back to its pool. */
    public void reset() {
        pack = null;
        anim = null;
        frameIndex = 0;
        frameTime = 0;
        stopped = false;
        completed = false;
        completeListener = null;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (anim == null || stopped || completed) {
            return;
        }
        // Time carries over between frames, and several frames can pass in one call. For example,
        // with a frame duration of 0.1 and a delta of 0.25, the animation advances two frames,
        // runs both frames' rows, and keeps 0.05.
        frameTime += delta;
        while (frameTime >= anim.frameDuration && !completed) {
            frameTime -= anim.frameDuration;
            if (frameIndex + 1 < anim.frames.size) {
                frameIndex++;
            } else if (playMode == MODE_ONCE) {
                completed = true;
                if (completeListener != null) {
                    completeListener.complete(this);
                }
                return;
            } else {
                frameIndex = 0;
            }
            GAnimationManager.runFrameScript(this, anim.frames.get(frameIndex));
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (anim == null) {
            return;
        }
        // The region is drawn so that the frame's (ox, oy) lies on the actor's position. The same
        // point is the pivot for scale and rotation, whatever setOrigin was later given.
        GAnimationManager.Frame f = anim.frames.get(frameIndex);
        // The batch colour is shared by everything drawn, so it is copied and restored after this
        // draw.
        Color old = batch.getColor().cpy();
        Color c = getColor();
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        batch.draw(f.region, getX() - f.ox, getY() - f.oy, f.ox, f.oy, f.region.getRegionWidth(),
                f.region.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
        batch.setColor(old);
    }
}
