/*
 * Loads real assets through GAssetsManager on the headless render thread. GRes resolves bare file
 * names into their folders, and atlases, particles, fonts and textures come back flipped on Y. The
 * manager's methods are static and shared by every test in the JVM, so each test unloads what it
 * loaded. Loading and unloading are both checked with isLoaded on the same GRes path.
 */
package com.norsatia.gdxgame.core.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.norsatia.gdxgame.GdxTestSupport;
import org.junit.Test;

public class GAssetsManagerTest {

    @Test
    public void bareNamesLoadFlippedFromTheirFoldersAndUnload() throws Exception {
        GdxTestSupport.run(() -> {
            TextureAtlas atlas = GAssetsManager.getTextureAtlas("particle.pack");
            assertTrue(atlas.findRegion("dot").isFlipY());
            // isLoaded is keyed by the full path from GRes, not by the bare name.
            assertTrue(GAssetsManager.isLoaded(GRes.getTexturePath("particle.pack")));
            ParticleEffect effect = GAssetsManager.getParticleEffect("LiBao_sale.p");
            assertTrue(effect.getEmitters().first().getSprites().first().isFlipY());
            assertTrue(GAssetsManager.isLoaded(GRes.getParticlePath("LiBao_sale.p")));
            assertTrue(GAssetsManager.getBitmapFont("english.fnt").isFlipped());
            assertTrue(GAssetsManager.getTextureRegion("zhonggao.png").isFlipY());
            // The Spine data is found by its bare name; its atlas is loaded as "yaojiang" but is
            // checked and unloaded as "yaojiang.atlas".
            assertTrue(GRes.loadSpineJsonData("yaojiang").exists());
            GAssetsManager.getSpineTextureAtlas("yaojiang");
            assertTrue(GAssetsManager.isLoaded(GRes.getSpinePath("yaojiang.atlas")));

            GAssetsManager.unloadParticleEffect("LiBao_sale.p");
            GAssetsManager.unloadTextureAtlas("particle.pack");
            GAssetsManager.unloadFont("english.fnt");
            GAssetsManager.unloadTexture("zhonggao.png");
            // Unlike the load call above, the name here carries ".atlas".
            GAssetsManager.unloadSpineTexturleAtlas("yaojiang.atlas");
            assertFalse(GAssetsManager.isLoaded(GRes.getTexturePath("particle.pack")));
            assertFalse(GAssetsManager.isLoaded(GRes.getParticlePath("LiBao_sale.p")));
            assertFalse(GAssetsManager.isLoaded(GRes.getFontPath("english.fnt")));
            assertFalse(GAssetsManager.isLoaded(GRes.getTexturePath("zhonggao.png")));
            assertFalse(GAssetsManager.isLoaded(GRes.getSpinePath("yaojiang.atlas")));
        });
    }

    @Test
    public void queuedAssetsLoadThroughUpdate() throws Exception {
        GdxTestSupport.run(() -> {
            // The load calls only queue the assets; isFinished stays false until update has loaded
            // them all.
            GAssetsManager.loadTextureAtlas("particle.pack");
            GAssetsManager.loadBitmapFont("english.fnt");
            assertFalse(GAssetsManager.isFinished());
            // update returns true once the queue is empty; the loop spins on the render thread, so
            // nothing else runs there meanwhile.
            while (!GAssetsManager.update()) {
                Thread.yield();
            }
            // Progress is on a 0 to 100 scale and reads 100 when everything is loaded.
            assertTrue(GAssetsManager.isFinished() && GAssetsManager.getProgress() == 100);
            assertTrue(GAssetsManager.isLoaded(GRes.getTexturePath("particle.pack")));
            GAssetsManager.unloadTextureAtlas("particle.pack");
            GAssetsManager.unloadFont("english.fnt");
        });
    }
}
