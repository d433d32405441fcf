/*
 * Draws text from a strip of equal-width glyphs cut into TextureRegions by setAtlasRegion().
 * glyphIndex() maps a character to its slot, and getNumImageWidth() counts only the characters
 * that have a slot. Every setNum() resizes the actor to that width and the glyph height. draw()
 * shifts the start point by the anchor and lays the glyphs left to right with the spacing between
 * them.
 */
package com.norsatia.gdxgame.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws a number, or a text of digits and a few extra characters, from one strip of equal-width
 * glyphs: "0123456789" followed by the extra characters. Characters not in the strip are skipped.
 * The anchor is the point of the text that lies on the actor's position, a 3×3 grid counted from
 * the top left: 0 top left, 1 top centre, 2 top right, 3 left, 4 centre, 5 right, 6 bottom left,
 * 7 bottom centre, 8 bottom right (y grows downward).
 */
public class GNumSprite extends Actor {

    /**
     * Digits take slots 0 to 9 and extra characters take 10 onward, in the order of extraChars.
     */
    private TextureRegion[] glyphs;
    /**
     * This must be set before setAtlasRegion() runs, since it decides how many slots the strip is
     * cut into.
     */
    private final String extraChars;
    private final int spacing;
    private int anchor;
    private int num;
    private String text;

    public GNumSprite(TextureRegion digits, int num, int spacing) {
        this(digits, num, "", spacing, 0);
    }

    public GNumSprite(TextureRegion digits, int num, int spacing, byte anchor) {
        this(digits, num, "", spacing, anchor);
    }

    public GNumSprite(TextureRegion digits, int num, String extraChars, int spacing, int anchor) {
        this(digits, String.valueOf(num), extraChars, spacing, anchor);
        // The text constructor cannot set num, so it is set here. getNum() reflects only int
        // values; setNum(String) leaves it unchanged.
        this.num = num;
    }

    public GNumSprite(TextureRegion digits, String text, String extraChars, int spacing, int anchor) {
        this.extraChars = extraChars;
        this.spacing = spacing;
        this.anchor = anchor;
        setAtlasRegion(digits);
        setNum(text);
    }

    /** Splits the strip into its glyphs, keeping the region's flip. */
    public void setAtlasRegion(TextureRegion digits) {
        // Cuts the strip in texture coordinates, so a flipped region keeps its flip. For example,
        // a 120 px strip with extraChars "+-" gives 12 slots of 10 px each.
        int n = 10 + extraChars.length();
        glyphs = new TextureRegion[n];
        float du = (digits.getU2() - digits.getU()) / n;
        for (int i = 0; i < n; i++) {
            glyphs[i] = new TextureRegion(digits.getTexture(), digits.getU() + du * i, digits.getV(),
                    digits.getU() + du * (i + 1), digits.getV2());
        }
        setSize(getNumImageWidth(), getGlyphHeight());
    }

    public void setNum(int num) {
        this.num = num;
        setNum(String.valueOf(num));
    }

    public void setNum(String text) {
        this.text = text;
        setSize(getNumImageWidth(), getGlyphHeight());
    }

    public int getNum() {
        return num;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    /** Width of the drawn text: the glyphs and the spacing between them. */
    public float getNumImageWidth() {
        if (text == null) {
            return 0;
        }
        int n = 0;
        for (int i = 0; i < text.length(); i++) {
            if (glyphIndex(text.charAt(i)) >= 0) {
                n++;
            }
        }
        // For example, "12:5" with ":" among the extra characters, glyphs 10 wide and spacing 2
        // counts 4 glyphs. That gives 4·10 + 3·2 = 46.
        return n == 0 ? 0 : n * getGlyphWidth() + (n - 1) * spacing;
    }

    private float getGlyphWidth() {
        return glyphs[0].getRegionWidth();
    }

    private float getGlyphHeight() {
        return glyphs[0].getRegionHeight();
    }

    /**
     * Returns −1 for a character with no slot; both width and drawing skip it.
     */
    private int glyphIndex(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        int i = extraChars.indexOf(c);
        return i < 0 ? -1 : 10 + i;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        float w = getGlyphWidth(), h = getGlyphHeight();
        // Column anchor % 3 (0, 1, 2) shifts the start left by 0, half or all of the width; row
        // anchor / 3 does the same with the height. For example, anchor 4 with text 46×16 at (100,
        // 50) starts at (77, 42).
        float x = getX() - getNumImageWidth() * (anchor % 3) / 2f;
        float y = getY() - h * (anchor / 3) / 2f;
        Color old = batch.getColor().cpy();
        Color c = getColor();
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        for (int i = 0; i < text.length(); i++) {
            int g = glyphIndex(text.charAt(i));
            if (g < 0) {
                continue;
            }
            // Scale and rotation turn about the anchor point.
            batch.draw(glyphs[g], x, y, getX() - x, getY() - y, w, h, getScaleX(), getScaleY(), getRotation());
            x += w + spacing;
        }
        batch.setColor(old);
    }
}
