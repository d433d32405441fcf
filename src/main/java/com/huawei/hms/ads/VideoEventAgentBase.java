/*
 * Package-private base that redeclares the VideoEvents callbacks as abstract. It also adds the
 * package-level hooks startWithPosition, prepare, finish and a no-argument loaded, so a concrete
 * subclass must supply all of them.
 */
package com.huawei.hms.ads;

abstract class VideoEventAgentBase implements VideoEvents {

    @Override
    public abstract void loaded(VideoVastProperties vastProperties);

    @Override
    public abstract void pause();

    @Override
    public abstract void start(float duration);

    abstract void startWithPosition(float position, float duration);

    @Override
    public abstract void skipped();

    @Override
    public abstract void complete();

    abstract void prepare();

    abstract void finish();

    abstract void loaded();

    @Override
    public abstract void bufferStart();

    @Override
    public abstract void bufferFinish();

    @Override
    public abstract void adUserInteraction(VideoInteractionType interactionType);

    @Override
    public abstract void resume();
}
