/*
 * Owners of impression and video events in an OMID session config; toString returns the lowercase
 * wire value, and isAvailable reflects a ClassChecker check of the OMID Owner class made when the
 * class loads.
 */
package com.huawei.hms.ads;

public enum OmidOwner implements OmidMarker {

    /**
     * 值是"native"
     */
    NATIVE("native"),
    /**
     * 值是"javascript"
     */
    JAVASCRIPT("javascript"),
    /**
     * 值是"none"
     */
    NONE("none");

    private static boolean available = false;

    static {
        available = ClassChecker.check("com.iab.omid.library.huawei.adsession.Owner");
    }

    private final String value;

    OmidOwner(String value) {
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
