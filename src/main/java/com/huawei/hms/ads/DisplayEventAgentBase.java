package com.huawei.hms.ads;

/**
 * Re-declares init, start and finish abstract, so every subclass must supply them.
 */
public abstract class DisplayEventAgentBase implements MediaEvents {

    @Override
    public abstract void init(MediaVastProperties vastProperties);

    @Override
    public abstract void start();

    @Override
    public abstract void finish();
}
