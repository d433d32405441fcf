/*
 * Turns the music stream's volume into a 0-to-1 ratio, returning zero when there is no
 * AudioManager, when the user muted manually, or when stream 1 (STREAM_SYSTEM) is silent.
 */
package com.huawei.hms.ads;

import android.media.AudioManager;

public class AudioVolumeHelper {
    private static final String TAG = "VolumeStrategy";

    private static float maxVolume;

    public static float getVolumeRatio(AudioManager audioManager, boolean isManualMuteStatus) {

        if (audioManager != null) {
            maxVolume = audioManager.getStreamMaxVolume(3);
            int ringVolume = audioManager.getStreamVolume(1);
            int currentVolume = audioManager.getStreamVolume(3);
            if (ringVolume == 0 || isManualMuteStatus) {
                return 0.0F;
            } else if (maxVolume != 0.0F) {
                // Stream 3 is STREAM_MUSIC, so music at 5 of a maximum of 15 returns 0.333;
                // checking the maximum for zero first avoids dividing by zero.
                return currentVolume / maxVolume;
            }
        }
        return 0.0F;
    }


}
