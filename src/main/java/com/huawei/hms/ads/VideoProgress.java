package com.huawei.hms.ads;

/**
 * Defines signal from the publisher providing the current playback progress.
 *
 */
public class VideoProgress {
    /**
     * The playback have just started.
     */
    public static final float START = 0;

    /**
     * The playback have reached 25 percent of video playback.
     */
    public static final float QUARTER = 25.0f;

    /**
     * The playback have reached 50 percent of video playback.
     */
    public static final float HALF = 50.0f;

    /**
     * The playback have reached 75 percent of video playback.
     */
    public static final float THREE_QUARTERS = 75.0f;

    /**
     * The playback have reached 100 percent of video playback.
     */
    public static final float FULL = 100.0f;
}
