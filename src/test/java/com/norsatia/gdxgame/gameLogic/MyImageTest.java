/*
 * Checks the anchor rule shared by MyImage, MyImgButton and MyNumber: the x, y given is the anchor
 * point, and the anchor number says where the image lies around it. A Mockito Batch records the
 * draw calls so the exact corners can be compared. The regions come from blank pixmaps of the
 * needed size.
 */
package com.norsatia.gdxgame.gameLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.norsatia.gdxgame.GdxTestSupport;
import org.junit.Test;

public class MyImageTest {

    /**
     * The region is flipped vertically to match the stage's y-down camera. Only its size matters
     * here.
     */
    private static TextureRegion region(int w, int h) {
        TextureRegion r = new TextureRegion(new Texture(new Pixmap(w, h, Pixmap.Format.RGBA8888)));
        r.flip(false, true);
        return r;
    }

    @Test
    public void theAnchorPointIsThePositionAndTheImageLiesAroundIt() throws Exception {
        GdxTestSupport.run(() -> {
            // MyGift's close button: anchor 4 at (146, 156); getX() - w/2 is its left edge.
            Group group = new Group();
            MyImgButton no = new MyImgButton(region(40, 20), 146, 156, "no", 4);
            group.addActor(no);
            // getX returns the anchor 146 itself. With a 40 px wide button the left edge is 146 -
            // 20 = 126, so x = 127 hits and x = 125 misses.
            assertEquals(146, no.getX(), 0);
            assertSame(no, group.hit(no.getX() - no.getWidth() / 2 + 1, no.getY() - no.getHeight() / 2 + 1, true));
            assertNull(group.hit(no.getX() - no.getWidth() / 2 - 1, 156, true));

            // Anchor 5 (bottom centre, a hand over a button) is drawn up and left of its point.
            MyImage hand = new MyImage(region(30, 50), 400, 300, 5, true);
            Batch batch = mock(Batch.class);
            hand.draw(batch, 1);
            // For a bottom-centre anchor at (400, 300), the left edge is 400 - 30 / 2 = 385 and
            // the top is 300 - 50 = 250. The size is 30 x 50, with no scale or rotation.
            verify(batch).draw(any(TextureRegion.class), eq(385f), eq(250f), eq(0f), eq(0f), eq(30f), eq(50f),
                    eq(1f), eq(1f), eq(0f));

            // MyNumber draws "42" centred on the point given (anchor 4), from 10-pixel digits.
            MyNumber number = new MyNumber(region(100, 10), 190, 138, 4, 0, 42, 10);
            Batch numberBatch = mock(Batch.class);
            number.draw(numberBatch, 1);
            // Two 10 px digits make 20 px, so centring on 190 starts them at 180, and y is 138 -
            // 10 / 2 = 133. The 4 is drawn at 180 and the 2 at 190.
            verify(numberBatch).draw(any(TextureRegion.class), eq(180f), eq(133f));
            verify(numberBatch).draw(any(TextureRegion.class), eq(190f), eq(133f));
        });
    }

    @Test
    public void anImageOffTheStageIsNotDrawnButOneScrolledInIs() throws Exception {
        GdxTestSupport.run(() -> {
            // Anchor 0 at x 900 lies beyond the 848 px screen. verify expects exactly one draw at
            // 900, so this first draw must produce none.
            MyImage far = new MyImage(region(30, 30), 900, 100, 0);
            Batch batch = mock(Batch.class);
            far.draw(batch, 1);
            // A scrolled list brings it in: drawn where its group puts it.
            Group list = new Group();
            // The parent is moved left by 200, which brings the image to 700, on screen. The batch
            // still receives the image's own x of 900.
            list.setX(-200);
            list.addActor(far);
            far.draw(batch, 1);
            verify(batch).draw(any(TextureRegion.class), eq(900f), eq(100f), anyFloat(), anyFloat(), anyFloat(),
                    anyFloat(), anyFloat(), anyFloat(), anyFloat());
        });
    }
}
