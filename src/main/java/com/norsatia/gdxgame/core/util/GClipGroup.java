/*
 * Draws its children through a scissor clip and ignores touches outside the same rectangle.
 * setClipArea stores the rectangle. When the group does not transform, draw shifts the rectangle
 * by the group's position, and it flushes the batch before and after so that only the children's
 * sprites fall under the scissor. hit filters each point before the normal search of the children.
 */
package com.norsatia.gdxgame.core.util;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A group whose children are drawn, and touched, only inside the clip area (in the group's
 * coordinates; the stage's where the group and its parents sit at 0,0).
 */
public class GClipGroup extends Group {

    /**
     * All zero until setClipArea runs; clipBegin returns false for a zero-size area, so until then
     * no child is drawn.
     */
    private final Rectangle clip = new Rectangle();

    public void setClipArea(float x, float y, float width, float height) {
        clip.set(x, y, width, height);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (isTransform()) {
            applyTransform(batch, computeTransform());
        }
        // Without a transform the children draw at positions offset by the group's x and y, so the
        // clip is moved by the same amount; with a transform the batch matrix already carries that
        // offset. Example: a group at (100,50) with clip (0,0,200,100) gives a scissor from
        // (100,50), 200 wide and 100 high.
        float dx = isTransform() ? 0 : getX(), dy = isTransform() ? 0 : getY();
        // Sprites queued by earlier actors must be drawn before the scissor is set, or they would
        // be cut by it too.
        batch.flush();
        if (clipBegin(clip.x + dx, clip.y + dy, clip.width, clip.height)) {
            drawChildren(batch, parentAlpha);
            // The children's sprites are flushed while the scissor is still on, before clipEnd
            // removes it.
            batch.flush();
            clipEnd();
        }
        if (isTransform()) {
            resetTransform(batch);
        }
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // x and y arrive in the group's coordinates, the same space as the clip rectangle.
        return clip.contains(x, y) ? super.hit(x, y, touchable) : null;
    }
}
