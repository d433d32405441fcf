/*
 * Draws a rectangle, filled or as a one-pixel outline, by stretching a shared white 1×1 texture
 * tinted with the actor's colour. createRectangle() sets the actor's bounds, so drawing and
 * scene2d hit-testing use the same rectangle.
 */
package com.norsatia.gdxgame.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A rectangle in the actor's colour. Its bounds are the rectangle, so it takes the touches on it.
 */
public class GShapeSprite extends Actor {

    /**
     * Shared by every instance and built on the first draw, when a GL context is there to make the
     * texture.
     */
    private static TextureRegion white;

    private boolean filled;

    public void createRectangle(boolean filled, float x, float y, float w, float h) {
        this.filled = filled;
        // The rectangle is the actor's bounds, so moving or resizing the actor moves or resizes
        // the shape.
        setBounds(x, y, w, h);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (white == null) {
            Pixmap p = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
            p.setColor(Color.WHITE);
            p.fill();
            white = new TextureRegion(new Texture(p));
            p.dispose();
        }
        Color old = batch.getColor().cpy();
        Color c = getColor();
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        float x = getX(), y = getY(), w = getWidth(), h = getHeight();
        // Only the filled shape follows origin, scale and rotation. The outline is four
        // axis-aligned 1 px strips along the edges, drawn unscaled.
        if (filled) {
            batch.draw(white, x, y, getOriginX(), getOriginY(), w, h, getScaleX(), getScaleY(), getRotation());
        } else {
            batch.draw(white, x, y, w, 1);
            batch.draw(white, x, y + h - 1, w, 1);
            batch.draw(white, x, y, 1, h);
            batch.draw(white, x + w - 1, y, 1, h);
        }
        batch.setColor(old);
    }
}
