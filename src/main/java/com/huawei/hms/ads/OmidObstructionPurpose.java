/*
 * Purposes for views registered as friendly obstructions; unlike the other OMID enums it has no
 * string values, so toString gives the constant name. isAvailable reflects a check made when the
 * class loads.
 */
package com.huawei.hms.ads;

public enum OmidObstructionPurpose implements OmidMarker {

    /**
     * 遮挡视图的用途是视频控制组，比如全屏、静音
     */
    VIDEO_CONTROLS,
    /**
     * 遮挡视图的用途是关闭广告
     */
    CLOSE_AD,
    /**
     * 遮挡视图的不可见
     */
    NOT_VISIBLE,
    /**
     * 遮挡视图的用途是其它
     */
    OTHER;

    private static boolean available = false;

    static {
        available = ClassChecker.check("com.iab.omid.library.huawei.adsession.FriendlyObstructionPurpose");
    }

    public static boolean isAvailable() {
        return available;
    }


}
