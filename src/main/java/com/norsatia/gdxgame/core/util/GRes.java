/*
 * Builds asset paths by putting the folder of a file's kind in front of a bare name, and opens
 * them as internal files. For example, getSpinePath("hero.json") gives "spine/hero.json". loadFont
 * and loadSpineJsonData combine the path builders with openFileHandle.
 */
package com.norsatia.gdxgame.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/** Where the game's files are (DEVELOPERS.md): a bare name gets its kind's folder. */
public class GRes {

    /**
     * Each prefix ends in a slash, so names are passed without a leading one.
     */
    private static final String TEXTURE = "texture/", PARTICLE = "particle/", SOUND = "sound/",
            FONT = "font/", SPINE = "spine/", DATA = "data/";

    public static String getTexturePath(String name) {
        return TEXTURE + name;
    }

    public static String getParticlePath(String name) {
        return PARTICLE + name;
    }

    public static String getSoundPath(String name) {
        return SOUND + name;
    }

    public static String getFontPath(String name) {
        return FONT + name;
    }

    public static String getSpinePath(String name) {
        return SPINE + name;
    }

    public static String getDataPath(String name) {
        return DATA + name;
    }

    /** A file of the game's assets. */
    public static FileHandle openFileHandle(String path) {
        // Internal files are read-only and come from the packaged assets.
        return Gdx.files.internal(path);
    }

    /** A font of font/, flipped for the y-down stage, outside the asset manager. */
    public static BitmapFont loadFont(String name) {
        // A new font is made on every call, so the caller owns it and disposes it.
        return new BitmapFont(openFileHandle(getFontPath(name)), true);
    }

    /** The skeleton data spine/&lt;name&gt;.json. */
    public static FileHandle loadSpineJsonData(String name) {
        // .json is appended here, so name is passed without an extension.
        return openFileHandle(getSpinePath(name + ".json"));
    }
}
