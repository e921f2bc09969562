package app.ads.network.utils.web;

import ads.markup.BannerAd;

/**
 * A banner's clicks: its listener hears each link of the ad the user opens.
 */
public final class ClickTracker {
    public interface ClickListener {
        void onClick(BannerAd ad);
    }

    public ClickListener listener;

    /**
     * Every click is passed on, not just the first; without a listener it is dropped.
     */
    public void onClick(BannerAd ad) {
        if (listener != null) {
            listener.onClick(ad);
        }
    }
}
