package app.ads.network.common.exception;

import app.ads.network.BannerAdSize;

/**
 * A network has no banner of the requested size.
 */
public class UnsupportedAdSizeException extends AdLoadException {
    public UnsupportedAdSizeException(Object adapter, BannerAdSize size) {
        // Only the simple class name appears. The size appears as its enum name, e.g.
        // BANNER_728x90.
        super(adapter.getClass().getSimpleName() + " does not support the banner size " + size);
    }
}
