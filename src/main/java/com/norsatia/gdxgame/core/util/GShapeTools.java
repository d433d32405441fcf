/*
 * Draws one rectangle with a ShapeRenderer made on first use, by ending the caller's batch,
 * copying its matrices and starting it again. Call it only between batch.begin and batch.end; each
 * call flushes the batch.
 */
package com.norsatia.gdxgame.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/** Debug drawing in the middle of a batch's drawing. */
public class GShapeTools {

    private static ShapeRenderer renderer;

    public static void drawRectangle(Batch batch, Color color, float x, float y, float w, float h, boolean filled) {
        if (renderer == null) {
            renderer = new ShapeRenderer();
        }
        batch.end();
        renderer.setProjectionMatrix(batch.getProjectionMatrix());
        // The transform is copied too, so inside a transformed group the rectangle lands where the
        // batch's sprites would.
        renderer.setTransformMatrix(batch.getTransformMatrix());
        renderer.begin(filled ? ShapeRenderer.ShapeType.Filled : ShapeRenderer.ShapeType.Line);
        renderer.setColor(color);
        renderer.rect(x, y, w, h);
        renderer.end();
        batch.begin();
    }
}
