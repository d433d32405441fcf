package com.huawei.hms.ads;

/**
 * Classes that implement this interface may have a data can be refreshed.
 * This interface defines the methods that can be user to refresh the data of the
 * object implementing this interface.
 *
 */
public interface Refreshable {

    /**
     * refresh the data of the object implementing this interface.
     */
    void refresh();
}
