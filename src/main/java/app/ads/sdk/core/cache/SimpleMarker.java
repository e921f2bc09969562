package app.ads.sdk.core.cache;

import ad.banner.show.ConfigStore;
import app.ads.network.AdListener2;

/**
 * Groups a config store, format holder and listener as public fields.
 */
public final class SimpleMarker {

    public ConfigStore store;
    public FormatHolder holder;
    public AdListener2 listener;

    public SimpleMarker(ConfigStore configStore, FormatHolder formatHolder, AdListener2 listener2) {
        this.store = configStore;
        this.holder = formatHolder;
        this.listener = listener2;
    }
}
