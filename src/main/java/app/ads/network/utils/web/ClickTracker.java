package app.ads.network.utils.web;

import ads.markup.BannerAd;

/**
 * A banner's clicks: its listener hears each link of the ad the user opens.
 */
public final class ClickTracker {
    public interface ImpressionListener {
        void onImpression(BannerAd ad);
    }

    public ImpressionListener listener;

    public void onClick(BannerAd ad) {
        if (listener != null) {
            listener.onImpression(ad);
        }
    }
}
