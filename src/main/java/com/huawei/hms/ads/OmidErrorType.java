/*
 * Error categories for OMID error reports; toString returns the wire string, and isAvailable gives
 * the class-load ClassChecker result for the OMID ErrorType class.
 */
package com.huawei.hms.ads;

public enum OmidErrorType implements OmidMarker {

    /**
     * 广告上报的错误类型，值是"generic"
     */
    GENERIC("generic"),
    /**
     * 广告上报的错误类型，值是"video"
     */
    VIDEO("video");

    private static final boolean available = ClassChecker.check("com.iab.omid.library.huawei.adsession.ErrorType");


    private final String value;


    OmidErrorType(String value) {

        this.value = value;

    }


    public static boolean isAvailable() {

        return available;

    }


    @Override
    public String toString() {
        return this.value;
    }


}
