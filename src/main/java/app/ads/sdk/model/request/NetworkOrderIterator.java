package app.ads.sdk.model.request;

import ad.banner.ad.model.config.AppEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Walks a request's loaded networks in order; a network that loaded but cannot show now is set
 * aside in unavailableNetworks.
 */
public final class NetworkOrderIterator {
    public final List<AppEntry> unavailableNetworks = new ArrayList<>();
    public final Iterator<AppEntry> entries;
    public final MediationRequest request;
    public AppEntry next;

    public NetworkOrderIterator(MediationRequest request) {
        this.request = request;
        // Iterates a copy, so changes to the order's list do not affect a walk in progress.
        this.entries = new ArrayList<>(request.order.networks).iterator();
    }

    public boolean hasNext() {
        while (next == null && entries.hasNext()) {
            AppEntry entry = entries.next();
            // Networks not loaded or without an adapter are skipped and not recorded.
            if (!request.loader.getSlot(entry).isLoaded() || entry.adapter == null) {
                continue;
            }
            if (entry.adapter.isLoaded()) {
                next = entry;
            } else {
                unavailableNetworks.add(entry);
            }
        }
        return next != null;
    }

    /**
     * Returns null once no loaded, available network remains.
     */
    public AppEntry nextElement() {
        hasNext();
        AppEntry element = next;
        next = null;
        return element;
    }
}
