package com.huawei.hms.ads;

/**
 * this is a place holder of java generic class, class {@link ValueHolder<T extends Payload>}
 * requires {@link T} must be a subclass of {@link Payload}.
 *
 * @see ValueHolder
 */
public interface Payload {
}
