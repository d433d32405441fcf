/*
 * Moves an actor along a quadratic Bézier curve over the action's duration. The arcMoveTo factory
 * takes the action from the scene2d pool and stores the end point and the midpoint. begin()
 * records the start point when the action first runs. update() then sets the position for each
 * eased percent.
 */
package com.norsatia.gdxgame.core.action.exAction;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Moves the actor from where it is to (x, y) along a curve that passes through (cx, cy) halfway.
 */
public class GArcMoveToAction extends TemporalAction {

    /**
     * The start point is taken from the actor in begin(); the end and midpoint come from
     * arcMoveTo.
     */
    private float startX, startY, endX, endY, ctrlX, ctrlY;

    public static GArcMoveToAction arcMoveTo(float x, float y, float cx, float cy, float duration,
                                             Interpolation interpolation) {
        // The action comes from the scene2d pool, so every field that update() reads must be set
        // here or in begin().
        GArcMoveToAction action = Actions.action(GArcMoveToAction.class);
        action.endX = x;
        action.endY = y;
        action.ctrlX = cx;
        action.ctrlY = cy;
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    /**
     * The start is read when the action first acts, not when it is built, so the curve starts
     * wherever the actor is at that moment.
     */
    @Override
    protected void begin() {
        startX = target.getX();
        startY = target.getY();
    }

    @Override
    protected void update(float percent) {
        // Quadratic curve whose point at percent 0.5 is (ctrlX, ctrlY).
        float u = 1 - percent;
        // The Bézier control point B is chosen so that the curve at 0.5, which is 0.25·start +
        // 0.5·B + 0.25·end, equals the given midpoint. For example, start 0, end 100 and midpoint
        // 80 give B = 160 − 50 = 110. At 0.5 this yields 0 + 55 + 25 = 80.
        float bx = 2 * ctrlX - (startX + endX) / 2;
        float by = 2 * ctrlY - (startY + endY) / 2;
        target.setPosition(u * u * startX + 2 * u * percent * bx + percent * percent * endX,
                u * u * startY + 2 * u * percent * by + percent * percent * endY);
    }
}
