package com.huawei.hms.ads;

/**
 * This is an object which can be used to send and receive
 * data between two parties.
 */
public interface ValueHolder<T extends Payload> {
    /**
     * Get the data carried by this object.
     * @return data carried by this object.
     */
    T get();

    /**
     * Set data to be carried by this object.
     * @param payload data to be carried
     */
    void set(T payload);
}
