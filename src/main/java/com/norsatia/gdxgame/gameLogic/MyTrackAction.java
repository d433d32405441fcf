/*
 * Moves its actor toward a target that may itself move, covering speed times delta each frame. The
 * aim is recomputed on every act call and, for actors in another group, carried through stage
 * coordinates into the actor's parent space. The action finishes by snapping onto the aim once a
 * frame's step would reach it.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Homing: moves its actor straight at a target that may itself move, at a fixed speed in pixels
 * a second, and ends when the actor gets there (the magnet pulling coins and items to the role,
 * the orbs flying to the boss). The aim is the target's middle: its x, and its y less half its
 * height (a sprite stands on its feet).
 */
public class MyTrackAction extends Action {
    private final Vector2 aim = new Vector2();
    private Actor target;
    private float speed;
    private boolean otherGroup;

    /**
     * otherGroup: the actor lies in another group than the target (a map object in the
     * scrolling map, the role on the sprite layer), so the target's place is carried over into
     * the actor's group. Otherwise both share one coordinate space.
     */
    public static MyTrackAction absorb(Actor target, float speed, boolean otherGroup) {
        MyTrackAction action = new MyTrackAction();
        action.target = target;
        action.speed = speed;
        action.otherGroup = otherGroup;
        return action;
    }

    @Override
    public boolean act(float delta) {
        Actor actor = getActor();
        // Recomputed every frame so a moving target is followed. aim is one reused vector that
        // each frame overwrites.
        aim.set(target.getX(), target.getY() - target.getHeight() / 2);
        if (otherGroup && target.getParent() != null && actor.getParent() != null) {
            // Both conversions change the vector in place, so aim ends in the actor's parent
            // space; if either parent is null the raw coordinates are used unconverted.
            actor.getParent().stageToLocalCoordinates(target.getParent().localToStageCoordinates(aim));
        }
        float dx = aim.x - actor.getX(), dy = aim.y - actor.getY();
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float step = speed * delta;
        // Speed 300 at delta 0.02 gives a step of 6, so at distance 4 the actor lands exactly on
        // aim and the action ends. This branch also catches distance 0 before the division below.
        if (distance <= step) {
            actor.setPosition(aim.x, aim.y);
            return true;
        }
        // Unit direction times step: dx 30, dy 40 gives distance 50, so a step of 6 moves by (3.6,
        // 4.8).
        actor.moveBy(dx / distance * step, dy / distance * step);
        return false;
    }

    @Override
    public void reset() {
        super.reset();
        // Clears the target so an action reused through reset keeps no old actor.
        target = null;
    }
}
