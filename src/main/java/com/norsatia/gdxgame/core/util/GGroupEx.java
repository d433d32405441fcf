/*
 * A Group whose free() empties it and then detaches it from its parent in one call.
 */
package com.norsatia.gdxgame.core.util;

import com.badlogic.gdx.scenes.scene2d.Group;

/** A group that can be freed: it drops its children and leaves its parent. */
public class GGroupEx extends Group {

    public void free() {
        clear();
        remove();
    }
}
