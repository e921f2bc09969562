package app.ads.nativead;

// This object contains various options for the NativeAd
public final class NativeAdOptions
{

    // *
    // Indicates whether or not the NativeAd's URLs should be returned.
    // *
    public final boolean returnUrls;

    // *
    // The preferred image orientation for images returned by this ad.
    // *
    public final int imageOrientation;

    // *
    // AdChoices icon placement
    // *
    public final int adChoicesPlacement;

    // *
    // True if we want to request that the provider return multiple images for a native ad image asset.
    // *
    public final boolean requestMultipleImages;

    // Preferred media aspect ratio.
    public final int mediaAspect;


    // *
    // Creator that builds PublisherAdViewOptions objects from an android.os.Parcel.
    // *
    public final PublisherAdViewOptionsCreator creator;

    // *
    // True if we want to start all video muted.
    // *
    public final boolean startMuted;

    /**
     * The marker argument is never read; it only sets this constructor apart. Every field is
     * copied from the builder once, so later changes to the builder do not affect this object.
     */
    public
    NativeAdOptions(final Builder builder, final NativeAdMarker marker)
    {
        // A builder left untouched yields returnUrls false, imageOrientation -1,
        // adChoicesPlacement 0, requestMultipleImages false, mediaAspect 1, creator null and
        // startMuted false.
        this.returnUrls = builder.returnUrls;
        this.imageOrientation = builder.imageOrientation;
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.requestMultipleImages = builder.requestMultipleImages;
        this.mediaAspect = builder.mediaAspect;
        this.creator = builder.creator;
        this.startMuted = builder.startMuted;
    }

    public
    static final class Builder
    {

        /**
         * @see NativeAdOptions#returnUrls
         */
        public boolean returnUrls = false;

        /**
         * @see NativeAdOptions#imageOrientation
         */
        public int imageOrientation = -1;

        /**
         * @see NativeAdOptions#adChoicesPlacement
         */
        public int adChoicesPlacement = 0;

        /**
         * @see NativeAdOptions#requestMultipleImages
         */
        public boolean requestMultipleImages = false;

        /**
         * @see NativeAdOptions#mediaAspect
         */
        public int mediaAspect = 1;

        /**
         * @see NativeAdOptions#creator
         */
        public PublisherAdViewOptionsCreator creator;

        /**
         * @see NativeAdOptions#startMuted
         */
        public boolean startMuted = false;

        /**
         * Create a builder to pass on to Loader constructor.
         */
        public
        Builder()
        {
        }

        /**
         * Returns constructed NativeAdOptions.
         */
        public final NativeAdOptions build()
        {
            // Passes null as the marker, which the constructor ignores. Each call returns a new
            // snapshot of the builder's current values.
            return new NativeAdOptions(this, null);
        }
    }
}
