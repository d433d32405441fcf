/*
 * Unchecked exception type that carries an optional message, so callers need not declare it.
 */
package com.huawei.hms.ads;

public class AdException extends RuntimeException {

    public AdException() {
        super();
    }

    public AdException(String msg) {
        super(msg);
    }

}
