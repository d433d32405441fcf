package com.huawei.hms.ads;

/**
 * Classes that implement this interface may have resources that should be disposed.
 * This interface defines the methods that can using to release the resource of object
 * implementing this interface.
 *
 */
public interface Releasable {

    /**
     * Release resources of object implementing this interface.
     */
    void release();
}
