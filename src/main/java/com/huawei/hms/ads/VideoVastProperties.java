/*
 * Holds VAST video settings (skip offset, autoplay and owner) and can be built only through the
 * create factories; availability comes from a class-load check of the OMID video VastProperties
 * class.
 */
package com.huawei.hms.ads;

public class VideoVastProperties extends OmidBase {
    private static boolean available = false;
    static {
        available = ClassChecker.check("com.iab.omid.library.huawei.adsession.video.VastProperties");
    }

    private VideoVastProperties(float skipOffset, boolean autoPlay, VideoOwnerType videoOwner) {
        this.skipOffset = skipOffset;
        this.autoPlay = autoPlay;
        this.videoOwner = videoOwner;
    }

    /**
     * skipOffset keeps its 0.0f field initializer when no offset is given.
     */
    private VideoVastProperties(boolean autoPlay, VideoOwnerType videoOwner) {
        this.autoPlay = autoPlay;
        this.videoOwner = videoOwner;
    }

    /**
     * Always constructs an instance, whereas the overload below returns null when the OMID class
     * was not found.
     */
    public static VideoVastProperties create(float skipOffset, boolean autoPlay, VideoOwnerType videoOwner) {
        return new VideoVastProperties(skipOffset,autoPlay, videoOwner);
    }

    public static VideoVastProperties create(boolean autoPlay, VideoOwnerType videoOwner) {
        if (!available) {
            return null;
        }
        return new VideoVastProperties(autoPlay, videoOwner);
    }

    public static boolean isAvailable() {
        return available;
    }


    private final boolean skippable = false;


    private final boolean autoPlay;


    private final VideoOwnerType videoOwner;


    private Float skipOffset = 0.0f;

}
