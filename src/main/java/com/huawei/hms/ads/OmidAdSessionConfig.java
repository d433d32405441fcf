/*
 * Session configuration for OMID tracking, available only through the create factories; they
 * return null whenever the OMID AdSessionConfiguration class was not found at class load, so
 * callers must check the result for null.
 */
package com.huawei.hms.ads;

public class OmidAdSessionConfig extends OmidBase {
    private static boolean available = false;
    static {
        available = ClassChecker.check("com.iab.omid.library.huawei.adsession.AdSessionConfiguration");
    }


    private OmidAdSessionConfig(AdSessionContext contextCreated, AdSessionContextType contentUrl, OmidOwner impressionOwner, OmidOwner videoEventsOwner, boolean isolateVerificationScripts){

    }


    private OmidAdSessionConfig(OmidOwner impressionOwner, OmidOwner videoEventsOwner, boolean isolateVerificationScripts){

    }

    /**
     * The full form takes the session context and its type along with the impression and
     * video-event owners; the shorter overload below leaves out the context pair.
     */
    public static OmidAdSessionConfig create(AdSessionContext contextCreated, AdSessionContextType contentUrl, OmidOwner impressionOwner, OmidOwner videoEventsOwner, boolean isolateVerificationScripts){
        if (!available) {
            return null;
        }
        return new OmidAdSessionConfig(contextCreated, contentUrl,impressionOwner,videoEventsOwner,isolateVerificationScripts);
    }

    public static OmidAdSessionConfig create(OmidOwner impressionOwner, OmidOwner videoEventsOwner, boolean isolateVerificationScripts){
        if (!available) {
            return null;
        }
        return new OmidAdSessionConfig(impressionOwner, videoEventsOwner, isolateVerificationScripts);
    }

    public static boolean isAvailable() {
        return available;
    }


}
