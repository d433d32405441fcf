/*
 * Reads the whole back buffer, makes it opaque and writes it as a PNG under the local screenshot/
 * folder, named by the current time in milliseconds. The pixmap is disposed after writing; two
 * shots in the same millisecond share one name.
 */
package com.norsatia.gdxgame.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.TimeUtils;

/** Screenshots of the back buffer as PNG files in local storage. */
public class GScreenshotFactory {

    public static void saveScreenshot() {
        int w = Gdx.graphics.getBackBufferWidth(), h = Gdx.graphics.getBackBufferHeight();
        // true flips the rows so that the top of the image is the top of the screen.
        byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, w, h, true);
        // In RGBA order every fourth byte from index 3 is alpha; setting it to 255 stops
        // translucent framebuffer pixels from saving as see-through.
        for (int i = 3; i < pixels.length; i += 4) {
            pixels[i] = (byte) 255;
        }
        Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
        BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);
        PixmapIO.writePNG(Gdx.files.local("screenshot/" + TimeUtils.millis() + ".png"), pixmap);
        pixmap.dispose();
    }
}
