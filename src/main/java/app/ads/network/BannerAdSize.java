package app.ads.network;

import android.content.Context;

import app.ads.network.model.AdDimensionsHolder;
import app.ads.sdk.model.format.AdFormatEntry;
import common.util.DeviceUtils;

/**
 Enum to represent different banner ad sizes.
 <p>
 This enumeration defines the various sizes of banner ads supported,
 along with an automatic size option.
 </p>
 */
public enum BannerAdSize {

    /**
     Automatic banner size.
     */
    BANNER_AUTO("auto", 0, 50),

    /**
     320x50 banner size.
     */
    BANNER_320x50("320x50", 320, 50),

    /**
     728x90 banner size.
     */
    BANNER_728x90("728x90", 728, 90),

    /**
     300x250 banner size.
     */
    BANNER_300x250("300x250", 300, 250);

    /** The size as the sub-type its ads are reported under. */
    public final AdFormatEntry placement;
    /** In dp; the automatic size takes the width it is given. */
    public final int width;
    public final int height;

    BannerAdSize(String id, int width, int height) {
        this.placement = new AdFormatEntry(id);
        this.width = width;
        this.height = height;
    }

    /** The size in pixels. */
    public AdDimensionsHolder getDimensions(Context context) {
        return new AdDimensionsHolder(DeviceUtils.dpToPx(context, width), DeviceUtils.dpToPx(context, height));
    }

    /** A space of the given pixels (or a layout param below 0: match or wrap) holds the banner. */
    public boolean isValidSize(Context context, int widthPx, int heightPx) {
        float density = context.getResources().getDisplayMetrics().density;
        return (widthPx < 0 || widthPx >= width * density) && (heightPx < 0 || heightPx >= height * density);
    }

    /** The size in pixels. */
    public AdDimensionsHolder getSize(Context context) {
        return new AdDimensionsHolder(DeviceUtils.dpToPx(context, width), DeviceUtils.dpToPx(context, height));
    }

    public boolean isValidSizeInContainer(int bannerWidth, int bannerHeight, int containerWidth) {
        return (bannerWidth < 0 || bannerWidth >= width) && (bannerHeight < 0 || bannerHeight >= height)
                && width <= containerWidth;
    }
}
