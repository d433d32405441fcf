/*
 * Integer codes for video player states, numbered 0 to 3: idle, playing, paused and completed.
 */
package com.huawei.hms.ads;

public class PlayerState {
    /**
     * 视频准备状态
     */
    public static final int STATE_IDLE = 0;

    /**
     * 播放中状态
     */
    public static final int STATE_PLAYING = 1;

    /**
     * 暂停中状态
     */
    public static final int STATE_PAUSED = 2;

    /**
     * 播放完成状态
     */
    public static final int STATE_COMPLETED = 3;
}
