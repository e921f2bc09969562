package ad.banner.show;

import ad.banner.ad.model.config.AppEntry;

/**
 * The waterfall a load task reports to.
 */
public interface AdLoadHandler {
    void onLoaded(AppEntry entry);

    /**
     * state is the slot's end state, such as TIMEOUT or ERROR. BaseOrderLoader drops it once the
     * waterfall has finished.
     */
    void onLoadFailed(AppEntry entry, LoadState state);
}
