package com.huawei.hms.ads;

/**
 * Re-declares loaded, start and complete abstract, so every subclass must supply them.
 */
public abstract class DisplayEventAgentBase implements MediaEvents {

    @Override
    public abstract void loaded(MediaVastProperties vastProperties);

    @Override
    public abstract void start();

    @Override
    public abstract void complete();
}
