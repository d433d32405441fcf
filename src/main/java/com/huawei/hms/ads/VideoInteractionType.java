/*
 * Video interaction kinds for OMID reporting; toString gives the wire string, and isAvailable
 * gives the ClassChecker result for the OMID video InteractionType class, computed once when the
 * class loads.
 */
package com.huawei.hms.ads;

public enum VideoInteractionType implements OmidMarker {

    /**
     * 广告的点击类型是Click
     */
    CLICK("click"),
    /**
     * 广告的点击类型是invitationAccept
     */
    INVITATION_ACCEPTED("invitationAccept");

    private static boolean available = false;

    static {
        available = ClassChecker.check("com.iab.omid.library.huawei.adsession.video.InteractionType");
    }

    String value;

    private VideoInteractionType(String value) {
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
