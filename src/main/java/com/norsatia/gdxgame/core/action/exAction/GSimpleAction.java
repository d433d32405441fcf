/*
 * Wraps a callback as a scene2d Action. act passes the frame delta and the actor the action runs
 * on to the callback, and the callback's return value decides when the action ends.
 */
package com.norsatia.gdxgame.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An action that calls its callback every frame until the callback returns true. Not pooled, so
 * an action kept by its caller can be added again.
 */
public class GSimpleAction extends Action {

    private final GActInterface actInterface;

    private GSimpleAction(GActInterface actInterface) {
        this.actInterface = actInterface;
    }

    public static Action simpleAction(GActInterface actInterface) {
        // A new object is made on every call, so nothing here takes the action from or returns it
        // to a pool.
        return new GSimpleAction(actInterface);
    }

    @Override
    public boolean act(float delta) {
        // Returning true tells the owning actor the action is finished, and the actor then removes
        // it; false keeps it running next frame.
        return actInterface.run(delta, actor);
    }

    /** The work of a {@link GSimpleAction}: return true when done. */
    public interface GActInterface {
        boolean run(float delta, Actor actor);
    }
}
