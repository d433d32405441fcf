/*
 * Video measurement callbacks covering load, playback start, buffering, pause and resume, quartile
 * progress, skip, volume changes, user interaction and completion, along with the Refreshable
 * members.
 */
package com.huawei.hms.ads;

public interface VideoEvents extends Refreshable{

    void adUserInteraction(VideoInteractionType interactionType);

    void bufferFinish();

    void bufferStart();

    void complete();



    void loaded(VideoVastProperties vastProperties);

    void pause();

    void quartile(VideoQuartile videoQuartile);

    void resume();

    void skipped();

    void start(float videoPlayerVolume);

    void start(float videoPlayerVolume, boolean fullscreen);

    void volumeChange(float videoPlayerVolume);



}
