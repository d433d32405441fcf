/*
 * Checks that GSound plays an effect only while the game's sound setting is on, and then at the
 * effects volume last set. A Mockito Audio replaces Gdx.audio on the game thread, so the Sound it
 * hands out records every play call. The verifications run after GdxTestSupport.run has returned.
 */
package com.norsatia.gdxgame.core.util;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.norsatia.gdxgame.GdxTestSupport;
import com.norsatia.gdxgame.gameLogic.MyData;
import org.junit.Test;

public class GSoundTest {

    @Test
    public void effectsPlayOnlyWithTheSoundSettingOn() throws Exception {
        Sound sound = mock(Sound.class);
        Audio audio = mock(Audio.class);
        when(audio.newSound(any(FileHandle.class))).thenReturn(sound);
        GdxTestSupport.run(() -> {
            Audio headless = Gdx.audio;
            // Gdx.audio is swapped only for this body and restored in finally. Later code on the
            // same thread then gets the headless audio back even if GSound throws.
            Gdx.audio = audio;
            try {
                // The player's setting is saved here and put back at the end, because
                // MyData.gameData is shared across the whole run.
                boolean setting = MyData.gameData.isSound();
                MyData.gameData.setSound(false);
                GSound.playSound("rankup.ogg"); // never registered: loaded on first play
                MyData.gameData.setSound(true);
                GSound.setSoundVolume(0.2f);
                GSound.playSound("rankup.ogg");
                MyData.gameData.setSound(setting);
            } finally {
                Gdx.audio = headless;
            }
        });
        // The two playSound calls together allow exactly one load and exactly one play, at 0.2,
        // the volume set before the second call. So the call made while muted plays nothing.
        verify(audio).newSound(any(FileHandle.class));
        verify(sound, times(1)).play(anyFloat());
        verify(sound).play(0.2f);
    }
}
