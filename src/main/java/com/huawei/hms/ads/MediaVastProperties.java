/*
 * Holds VAST media settings (skip offset, autoplay and owner) and can be built only through the
 * create factories; isAvailable exposes a class-load check for the OMID media VastProperties
 * class, which the factories do not consult.
 */
package com.huawei.hms.ads;

public class MediaVastProperties extends OmidBase {
    private static boolean available = false;
    static {
        available = ClassChecker.check("com.iab.omid.library.huawei.adsession.media.VastProperties");
    }

    private MediaVastProperties(float skipOffset, boolean autoPlay, MediaOwnerType mediaOwner) {
        this.skipOffset = skipOffset;
        this.autoPlay = autoPlay;
        this.mediaOwner = mediaOwner;
    }

    /**
     * Leaves skipOffset at its 0.0f initializer, so getSkipOffset returns 0.0 for properties
     * created without an offset.
     */
    private MediaVastProperties(boolean autoPlay, MediaOwnerType mediaOwner) {
        this.autoPlay = autoPlay;
        this.mediaOwner = mediaOwner;
    }

    public static MediaVastProperties create(float skipOffset, boolean autoPlay, MediaOwnerType mediaOwner) {
        return new MediaVastProperties(skipOffset,autoPlay, mediaOwner);
    }

    public static MediaVastProperties create(boolean autoPlay, MediaOwnerType mediaOwner) {
        return new MediaVastProperties(autoPlay, mediaOwner);
    }

    public static boolean isAvailable() {
        return available;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public MediaOwnerType getMediaOwner() {
        return mediaOwner;
    }

    public boolean isNativeMedia() {
        return false;
    }

    public Float getSkipOffset() {
        return skipOffset;
    }

    private final boolean skippable = false;


    private final boolean autoPlay;


    private final MediaOwnerType mediaOwner;


    /**
     * Field initializers run before constructor bodies, so the value given to the three-argument
     * constructor replaces this default.
     */
    private Float skipOffset = 0.0f;

}
