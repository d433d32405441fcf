/*
 * Keeps a static register of Sound effects keyed by file name, and one Music track. playSound
 * checks the sound flag in MyData.gameData, registers the effect from GAssetsManager if it is
 * absent, then plays it at the shared volume. initMusic replaces the track only when the name
 * changes, disposing the old one. play, pause and stop act on whatever track is set and do nothing
 * before the first initMusic.
 */
package com.norsatia.gdxgame.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;
import com.norsatia.gdxgame.gameLogic.MyData;

/**
 * Sound effects and the background music, by file name in sound/. Effects play only while the
 * player's sound setting is on; one that was never registered is loaded when first played. The
 * music setting is applied by the callers, which pause the music after starting it.
 */
public class GSound {

    /**
     * Keyed by the same name that is passed to GAssetsManager.getSound, so playSound must use the
     * same spelling to reuse an entry.
     */
    private static final ObjectMap<String, Sound> sounds = new ObjectMap<>();
    /**
     * Read on each play call, so a change does not touch sounds that are already playing.
     */
    private static float soundVolume = 1;
    private static Music music;
    /**
     * Name of the loaded track; initMusic compares against it to skip reloading.
     */
    private static String musicName;

    /** Loads an effect and registers it. */
    public static void initSound(String file) {
        if (!sounds.containsKey(file)) {
            sounds.put(file, GAssetsManager.getSound(file));
        }
    }

    public static void playSound(String file) {
        if (!MyData.gameData.isSound()) {
            return;
        }
        initSound(file);
        sounds.get(file).play(soundVolume);
    }

    /** Drops an effect from the register (the caller unloads it from the asset manager). */
    public static void clearSound(String file) {
        sounds.remove(file);
    }

    /** Volume of the effects played from now on, 0 to 1. */
    public static void setSoundVolume(float volume) {
        soundVolume = volume;
    }

    /** Makes file the looping background track; the track already set goes on as it is. */
    public static void initMusic(String file) {
        // musicName starts null, so the first call always loads a track.
        if (file.equals(musicName)) {
            return;
        }
        if (music != null) {
            // Frees the old track's native resources before the reference is overwritten.
            music.dispose();
        }
        music = Gdx.audio.newMusic(GRes.openFileHandle(GRes.getSoundPath(file)));
        music.setLooping(true);
        musicName = file;
    }

    public static void playMusic() {
        if (music != null) {
            music.play();
        }
    }

    public static void pauseMusic() {
        if (music != null) {
            music.pause();
        }
    }

    public static void stopMusic() {
        if (music != null) {
            music.stop();
        }
    }
}
