/*
 * Video media event agent that implements each method VideoEventAgentBase declares, plus start
 * with an auto-play flag, refresh, quartile and volumeChange, all with empty bodies. At class load
 * it records whether the OMID VideoEvents class is present, and isOmidAvailable returns that flag.
 * It holds a playback state starting at idle, a volume starting at 0, an AudioManager and a media
 * state, and only the media state has a getter.
 */
package com.huawei.hms.ads;

import android.media.AudioManager;

public class VideoEventAgent extends VideoEventAgentBase {

    private static final String TAG = "VideoEventAgent";

    private static boolean omidAvailable = false;

    private int playbackState = PlayerState.STATE_IDLE;

    private float volume = 0f;

    private AudioManager audioManager;

    private VideoMediaState mediaState;

    static {
        omidAvailable = ClassChecker.isClassAvailable("com.iab.omid.library.huawei.adsession.video.VideoEvents");
    }

    @Override
    public void pause() {
    }

    @Override
    public void start(float contentLength) {
    }

    @Override
    void startWithPosition(float contentLength, float playPosition) {
    }

    @Override
    public void start(float contentLength, boolean isAutoPlay) {
    }

    public void setSessionManager(OmidSessionManager sessionManager) {
    }

    @Override
    public void skipped() {
    }

    @Override
    public void complete() {
    }

    @Override
    public void bufferStart() {
    }

    @Override
    public void bufferFinish() {
    }

    @Override
    public void adUserInteraction(VideoInteractionType interactionType) {
    }

    @Override
    public void quartile(VideoQuartile quartile) {
    }

    @Override
    public void loaded(VideoVastProperties vastProperties) {
    }

    @Override
    void prepare() {
    }

    @Override
    void finish() {
    }

    @Override
    public void refresh() {
    }

    @Override
    void loaded() {
    }

    @Override
    public void volumeChange(float v) {
    }

    @Override
    public void resume() {
    }

    /**
     * Instance accessor over the class-wide flag, so every instance reports the same value.
     */
    public boolean isOmidAvailable() {
        return omidAvailable;
    }

    public VideoMediaState getMediaState() {
        return mediaState;
    }
}
