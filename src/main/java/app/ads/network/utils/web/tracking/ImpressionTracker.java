package app.ads.network.utils.web.tracking;

import ads.markup.BannerAd;

/**
 * A banner's impression, told to its listener once: with whether the ad's content had loaded.
 */
public final class ImpressionTracker {
    public interface ImpressionCallback {
        void onEvent(BannerAd ad, Boolean loaded);
    }

    public ImpressionCallback listener;
    public boolean tracked = false;

    /**
     * Only the first call made while a listener is set counts. Calls made without a listener do
     * not use up the single report.
     */
    public void track(BannerAd ad, boolean loaded) {
        if (!tracked && listener != null) {
            tracked = true;
            listener.onEvent(ad, loaded);
        }
    }
}
