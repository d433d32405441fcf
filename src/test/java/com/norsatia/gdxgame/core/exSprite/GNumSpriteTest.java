/*
 * Checks GNumSprite's glyph layout without GL. The texture is a Mockito mock that only reports its
 * size, and the batch is a mock whose draw calls are captured, so each glyph's source column and
 * screen position can be read back. Glyphs sit 10×20 in one strip, so a glyph's left pixel is ten
 * times its index.
 */
package com.norsatia.gdxgame.core.exSprite;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import java.util.List;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class GNumSpriteTest {

    /** A strip of glyphs 10×20 each, the whole of a texture. */
    private static TextureRegion strip(int glyphs) {
        Texture t = mock(Texture.class);
        // Width and height are all TextureRegion needs from the texture to work out u and v.
        when(t.getWidth()).thenReturn(glyphs * 10);
        when(t.getHeight()).thenReturn(20);
        return new TextureRegion(t, 0, 0, glyphs * 10, 20);
    }

    /** Draws the sprite and returns the glyphs' u and x, y in drawing order. */
    private static float[][] draw(GNumSprite n) {
        Batch batch = mock(Batch.class);
        // getColor returns a white Color instead of the mock's null.
        when(batch.getColor()).thenReturn(new Color(Color.WHITE));
        n.draw(batch, 1);
        ArgumentCaptor<TextureRegion> r = ArgumentCaptor.forClass(TextureRegion.class);
        ArgumentCaptor<Float> x = ArgumentCaptor.forClass(Float.class);
        ArgumentCaptor<Float> y = ArgumentCaptor.forClass(Float.class);
        // Exactly four calls to the ten-argument draw, so a fifth glyph or a missing one fails
        // here.
        verify(batch, times(4)).draw(r.capture(), x.capture(), y.capture(), anyFloat(), anyFloat(),
                anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat());
        List<TextureRegion> rs = r.getAllValues();
        float[][] out = new float[rs.size()][];
        for (int i = 0; i < out.length; i++) {
            // u times the texture width turns the region's normalised left edge back into pixels:
            // glyph 3 on a 120-wide strip has u 30 / 120 = 0.25, which gives back 30.
            out[i] = new float[]{rs.get(i).getU() * rs.get(i).getTexture().getWidth(), x.getAllValues().get(i), y.getAllValues().get(i)};
        }
        return out;
    }

    @Test
    public void digitsAndExtraCharsComeFromTheStripLeftToRight() {
        // "0123456789./"; "-" is not in the strip and is skipped.
        GNumSprite n = new GNumSprite(strip(12), "-3.5/", "./", 2, 0);
        n.setPosition(100, 50);
        float[][] g = draw(n);
        // '3' comes from pixel 30 at x 100, '.' from 100 at 112 (10 wide plus 2), '5' from 50 at
        // 124 and '/' from 110 at 136, all at y 50.
        float[][] want = {{30, 100, 50}, {100, 112, 50}, {50, 124, 50}, {110, 136, 50}};
        for (int i = 0; i < 4; i++) {
            assertEquals(want[i][0], g[i][0], 0.01f);
            assertEquals(want[i][1], g[i][1], 0.01f);
            assertEquals(want[i][2], g[i][2], 0.01f);
        }
        // The 4 glyphs shown: 4×10 + 3×2.
        assertEquals(46, n.getNumImageWidth(), 0.01f);
    }

    @Test
    public void centreAnchorCentresTheNumberOnItsPosition() {
        // 4 glyphs with spacing -2 make 4×10 + 3×(-2) = 34 wide.
        GNumSprite n = new GNumSprite(strip(10), 1234, -2, (byte) 4);
        n.setPosition(100, 50);
        float[][] g = draw(n);
        // 4 glyphs with spacing -2 are 34 wide and 20 high.
        assertEquals(83, g[0][1], 0.01f);
        assertEquals(40, g[0][2], 0.01f);
        assertEquals(107, g[3][1], 0.01f);
        assertEquals(40, g[3][0], 0.01f);
        n.setNum(56);
        assertEquals(56, n.getNum());
        // 56 has two glyphs: 2×10 - 2 = 18.
        assertEquals(18, n.getNumImageWidth(), 0.01f);
    }
}
