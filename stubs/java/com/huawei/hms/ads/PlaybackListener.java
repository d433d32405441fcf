// Stand-in for the ad SDK's listener of video ad playback.
package com.huawei.hms.ads;

public interface PlaybackListener<V extends Payload> {

    void reportPlayProgress(long duration, long contentDuration, long fill);

    void reportPlayEnd(long duration, long played, long fill, long video);

    void setPlayUrl(String playUrl);

    void reportPlayResume();

    void reportPlayStart();

    void reportPlayPause(long duration, long played, long fill, long video);
}
