/*
 * Bundles a config store, a format holder and an interstitial listener into one mutable object,
 * storing all three exactly as passed to the constructor.
 */
package app.ads.sdk.core.cache;

import ad.banner.show.ConfigStore;
import app.ads.network.InterstitialListener;

public final class CacheContext {

    public ConfigStore store;
    public FormatHolder holder;
    public InterstitialListener listener;

    public CacheContext(ConfigStore configStore, FormatHolder formatHolder, InterstitialListener listener2) {
        this.store = configStore;
        this.holder = formatHolder;
        this.listener = listener2;
    }
}
