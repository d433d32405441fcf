package com.huawei.hms.ads;

/**
 * This is an object which can be used to send and receive
 * data between two parties.
 */
public class DefaultValueHolder<T extends Payload> implements ValueHolder<T> {
    /**
     * Holds the reference as given, with no copy; null is allowed and is returned by get.
     */
    private T value;  // NOPMD

    /**
     * Get the data carried by this object.
     */
    @Override
    public T get() {
        return value;
    }

    /**
     * Set data to be carried by this object.
     */
    @Override
    public void set(T payload) {
        this.value = payload;
    }
}
