/*
 * Loads an ad network order after narrowing it to entries whose adapter reports enabled.
 * getNetworks builds that candidate list, and isLoadingEnabled walks it, reading each entry's slot
 * state through getSlot from the NetworkOrderLoader base.
 */
package ad.banner.show;

import ad.banner.ad.model.config.AppEntry;
import ad.banner.ad.model.config.NetworkInfo;
import app.ads.sdk.network.format.NetworkOrder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OrderLoadingRequest extends NetworkOrderLoader {
    // 1: only entries with an enabled config are candidates
    public int filterMode = 1;

    public OrderLoadingRequest(NetworkInfo networkInfo, LoaderTimer loaderTimer, NetworkOrder networkOrder,
                               ContextProvider contextProvider, LoadingConflictManager loadingManager,
                               int minLoaded, int maxLoaded, long timeout) {
                               super(networkInfo, loaderTimer, networkOrder, contextProvider, loadingManager,
                               minLoaded, maxLoaded, timeout);
    }

    @Override
    public final List<AppEntry> getNetworks() {
        // Works on a copy, so removing entries never changes the order's networks.
        List<AppEntry> filtered  = new ArrayList(networkOrder.networks);
        // Any other mode returns the full copy unfiltered.
        if (filterMode == 1) {
            Iterator<AppEntry> iterator = filtered.iterator();
            while (iterator.hasNext()) {
                AppEntry adapter = iterator.next();
                // Entries with no adapter reference, or whose adapter is not enabled, are removed.
                if (adapter.adapter != null && adapter.adapter.get().isEnabled()) {
                    continue;
                }

                iterator.remove();
            }
        }
        return filtered;
    }

    @Override
    public final boolean isLoadingEnabled() {
        // Names already seen in LIAR state; later entries with those names are skipped.
        List<String> counted = new ArrayList();
        for (AppEntry appEntry : getNetworks()) {
            AdSlot adapter = getSlot(appEntry);
            // The name is checked before the state is read, so for a LIAR name only its first
            // entry is evaluated, while repeated non-LIAR names are each checked.
            if (counted.contains(appEntry.name))
                continue;
            if (adapter.getState() == LoadState.LIAR)
                counted.add(appEntry.name);
            // One non-blocking or TIMEOUT state is enough to return false; true needs every
            // evaluated entry blocking and not TIMEOUT, or an empty list.
            if (!adapter.getState().blocking || adapter.getState() == LoadState.TIMEOUT)
                return false;
        }

        return true;
    }
}
