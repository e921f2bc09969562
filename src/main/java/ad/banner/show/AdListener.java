package ad.banner.show;

import ad.banner.ad.model.config.AppEntry;

/**
 * Hears that a network of a waterfall has filled.
 */
public interface AdListener {
    /**
     * entry is the network that filled.
     */
    void onAdLoaded(AppEntry entry);
}
