/*
 * Carries only an availability flag, set at class load by ClassChecker from the OMID
 * AdSessionStatePublisher class name.
 */
package com.huawei.hms.ads;

public class OmidAdSessionPublisher extends OmidBase {

    private static boolean available = false;

    static {
        available = ClassChecker.check("com.iab.omid.library.huawei.publisher.AdSessionStatePublisher");
    }

    public static boolean isAvailable() {
        return available;
    }


}
