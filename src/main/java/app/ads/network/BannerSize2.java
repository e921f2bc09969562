package app.ads.network;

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
    BANNER_AUTO,

    /**
     320x50 banner size.
     */
    BANNER_320x50,

    /**
     728x90 banner size.
     */
    BANNER_728x90,

    /**
     300x250 banner size.
     */
    BANNER_300x250
}
