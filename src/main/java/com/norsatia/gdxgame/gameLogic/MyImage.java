/*
 * Draws a texture region as a scene2d actor whose position is an anchor point rather than a
 * corner. The two coordinate-conversion overrides and draw all shift by the same anchor offsets,
 * so hit tests, stage conversions and rendering agree on where the image sits. draw skips images
 * lying wholly off stage, may draw a clipped part of the texture instead of the whole region, and
 * multiplies the actor's alpha by the parent's. A hit area and a flag travel with the image for
 * callers that read them.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GStage;

/**
 * An image actor placed by an anchor point. (getX(), getY()) is the anchor point and stays it:
 * the image is drawn, hit and transformed as if its top-left corner stood at (getX() - ox,
 * getY() - oy), where (ox, oy) is the anchor's offset inside the image (y grows downward).
 * Anchor codes: 0 top-left, 1 bottom-left, 2 top-right, 3 bottom-right, 4 centre, 5 bottom-centre.
 * The origin, as for any actor, is measured from the image's top-left corner.
 */
public class MyImage extends Actor {
    /**
     * Scratch vector shared by every image, so isOnStage must not run for two images at once.
     */
    private static final Vector2 tmp = new Vector2();

    private TextureRegion region;
    /** Set by setClipArea: the part of the texture drawn instead of the whole region. */
    private TextureRegion clipRegion;
    private int anchor;
    /** Off by default: an image wholly outside the 848×480 stage is not drawn. */
    private boolean canDrawOutside;
    /**
     * Stays null unless setArea runs; setArea copies the caller's array, so later changes to that
     * array do not reach this one.
     */
    private float[] area;
    /**
     * A caller-chosen tag, 0 unless given; this class never reads it.
     */
    private int flag;

    /** For pooled subclasses, which set their region when obtained. */
    protected MyImage() {
    }

    public MyImage(TextureRegion region, float x, float y, int anchor) {
        init(region, x, y, anchor);
    }

    /**
     * simpleTransform: the image is placed inside a group that moves it (a scrolled list, a page
     * off screen), so it is always drawn, as after setCanDrawOutside(true).
     */
    public MyImage(TextureRegion region, float x, float y, int anchor, boolean simpleTransform) {
        init(region, x, y, anchor);
        canDrawOutside = simpleTransform;
    }

    /** area is a hit area {x, y, width, height} from the image's corner; null means the whole image. */
    public MyImage(TextureRegion region, float x, float y, int anchor, float[] area, int flag) {
        init(region, x, y, anchor);
        setArea(area);
        this.flag = flag;
    }

    /** A single image file (a png or jpg under texture/). */
    public MyImage(String imageFile, float x, float y, int anchor) {
        this(GAssetsManager.getTextureRegion(imageFile), x, y, anchor);
    }

    /**
     * The anchor is set first and the region next, because the region sets the size the anchor
     * offsets depend on; the position is stored as given, not shifted.
     */
    protected void init(TextureRegion region, float x, float y, int anchor) {
        this.anchor = anchor;
        setTextureRegion(region);
        setPosition(x, y);
    }

    public TextureRegion getTextureRegion() {
        return region;
    }

    /** Shows another region; the image takes its size. */
    public void setTextureRegion(TextureRegion region) {
        this.region = region;
        // A clip is cut from the old region's texture, so it is dropped along with that region.
        clipRegion = null;
        // The size comes from the region, so a region of another size moves the drawn corner for
        // every anchor except 0, while the anchor point stays put.
        setSize(region.getRegionWidth(), region.getRegionHeight());
    }

    public int getAnchor() {
        return anchor;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    public void setCanDrawOutside(boolean canDrawOutside) {
        this.canDrawOutside = canDrawOutside;
    }

    /**
     * Draws only the texture's rectangle (texX, texY, w, h), in texture pixels from its top-left
     * (a progress bar: the region's own x, its top, a part of its width). The image keeps its
     * size; the part is drawn from the image's corner.
     */
    public void setClipArea(float texX, float texY, float w, float h) {
        // The casts truncate, so (10.7, 0, 50.9, 8) clips the rectangle 10, 0, 50, 8; the numbers
        // are texture pixels, not offsets within the region.
        clipRegion = new TextureRegion(region.getTexture(), (int) texX, (int) texY, (int) w, (int) h);
        clipRegion.flip(false, true);
    }

    void setArea(float[] area) {
        // With null, the area is the image's full size at this moment; a later size change does
        // not update it.
        this.area = area != null ? new float[] {area[0], area[1], area[2], area[3]}
                : new float[] {0, 0, getWidth(), getHeight()};
    }

    /** 0: x, 1: y (from the image's corner), 2: width, 3: height of the hit area. */
    public float getArea(int i) {
        return area[i];
    }

    public float[] getArea() {
        return area;
    }

    public int getFlag() {
        return flag;
    }

    void setFlag(int flag) {
        this.flag = flag;
    }

    /** The anchor point's distance from the image's left edge. */
    private float getAnchorOffsetX() {
        // Anchors 2 and 3 sit on the right edge and 4 and 5 at mid-width; 0, 1 and any unknown
        // code sit on the left. A 100-wide image with anchor 4 gives 50.
        switch (anchor) {
            case 2:
            case 3:
                return getWidth();
            case 4:
            case 5:
                return getWidth() / 2;
            default:
                return 0;
        }
    }

    /** The anchor point's distance from the image's top edge. */
    private float getAnchorOffsetY() {
        switch (anchor) {
            case 1:
            case 3:
            case 5:
                return getHeight();
            case 4:
                return getHeight() / 2;
            default:
                return 0;
        }
    }

    @Override
    public Vector2 parentToLocalCoordinates(Vector2 parentCoords) {
        // Adding the offset before the normal conversion maps the anchor point to local (ox, oy):
        // for a 100×40 image with anchor 4 at (200, 100), parent point (200, 100) becomes local
        // (50, 20).
        parentCoords.add(getAnchorOffsetX(), getAnchorOffsetY());
        return super.parentToLocalCoordinates(parentCoords);
    }

    @Override
    public Vector2 localToParentCoordinates(Vector2 localCoords) {
        // The exact inverse of the conversion above, so a point converted one way and back returns
        // unchanged.
        return super.localToParentCoordinates(localCoords).sub(getAnchorOffsetX(), getAnchorOffsetY());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // A null region is possible only for a pooled image not yet initialised. An off-stage
        // image is skipped unless drawing outside is allowed.
        if (region == null || !canDrawOutside && !isOnStage()) {
            return;
        }
        Color c = getColor();
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        TextureRegion r = clipRegion != null ? clipRegion : region;
        // A clip is drawn at its own pixel size, not stretched to the image's size.
        float w = clipRegion != null ? clipRegion.getRegionWidth() : getWidth();
        float h = clipRegion != null ? clipRegion.getRegionHeight() : getHeight();
        // The corner is the anchor point minus its offset; origin, scale and rotation then apply
        // from that corner.
        batch.draw(r, getX() - getAnchorOffsetX(), getY() - getAnchorOffsetY(), getOriginX(), getOriginY(),
                w, h, getScaleX(), getScaleY(), getRotation());
    }

    /** Whether any corner's box meets the 848×480 stage. */
    private boolean isOnStage() {
        // All four local corners are projected to the stage, so rotation and scale in any parent
        // count; the resulting box is tested against the stage edges inclusively.
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i < 4; i++) {
            // Even i takes x 0 and odd i takes the width; i 0 and 1 take y 0 and i 2 and 3 the
            // height, so the loop visits all four corners once.
            localToStageCoordinates(tmp.set(i % 2 == 0 ? 0 : getWidth(), i < 2 ? 0 : getHeight()));
            minX = Math.min(minX, tmp.x);
            maxX = Math.max(maxX, tmp.x);
            minY = Math.min(minY, tmp.y);
            maxY = Math.max(maxY, tmp.y);
        }
        return maxX >= 0 && minX <= GStage.WIDTH && maxY >= 0 && minY <= GStage.HEIGHT;
    }
}
