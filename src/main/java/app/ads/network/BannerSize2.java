package app.ads.network;

import app.ads.sdk.model.format.AdFormatEntry;

/**
 Enum to represent different banner ad sizes.
 <p>
 This enumeration defines the various sizes of banner ads supported,
 along with an automatic size option.
 </p>
 */
public enum BannerSize2 {

    /**
     Automatic banner size.
     */
    BANNER_AUTO("auto"),

    /**
     320x50 banner size.
     */
    BANNER_320x50("320x50"),

    /**
     728x90 banner size.
     */
    BANNER_728x90("728x90"),

    /**
     300x250 banner size.
     */
    BANNER_300x250("300x250");

    /** The size as the sub-type its ads are reported under. */
    public final AdFormatEntry placement;

    BannerSize2(String id) {
        this.placement = new AdFormatEntry(id);
    }
}
