/*
 * Names the stage's layers; each constant's ordinal is its index in GStage's layer array and its
 * place in the draw order.
 */
package com.norsatia.gdxgame.core.util;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The named layers of the stage, in draw order: a later layer is drawn over an earlier one.
 */
public enum GLayer {
    bottom, map, sprite, particle, button, ui, top, most, mmost;

    /** The layer's group on the stage. */
    public Group getGroup() {
        // Creates the stage on first use.
        return GStage.getLayer(this);
    }
}
