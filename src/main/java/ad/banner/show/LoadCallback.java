package ad.banner.show;

import ad.banner.ad.model.config.AppEntry;

/**
 * Hears every change of a network's slot in a waterfall.
 */
public interface LoadCallback {
    /**
     * Called after every slot update, including one that sets the same state again.
     */
    void onStateChanged(BaseOrderLoader<?> loader, AppEntry entry, LoadState state);
}
