package ad.banner.show.network.format;

import ad.banner.ad.model.config.AppEntry;
import app.ads.network.mediation.AdNetworkAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The entries of a network order grouped by network, for the priority cap.
 */
public final class AdNetworkSet {
    public final List<AppEntry> entries;

    public AdNetworkSet(List<AppEntry> entries) {
        this.entries = entries;
    }

    /**
     * One entry per distinct adapter, in entry order; entries without an adapter are skipped.
     */
    public Set<AdNetworkAdapter> adapters() {
        Set<AdNetworkAdapter> adapters = new LinkedHashSet<>();
        for (AppEntry entry : entries) {
            if (entry.adapter != null) {
                adapters.add(entry.adapter.get());
            }
        }
        return adapters;
    }

    /**
     * Keeps the entries in order-list sequence; a network with no entries gives an empty list.
     * Each entry's name must be non-null.
     */
    public List<AppEntry> entriesFor(String network) {
        List<AppEntry> result = new ArrayList<>();
        for (AppEntry entry : entries) {
            if (entry.name.equals(network)) {
                result.add(entry);
            }
        }
        return result;
    }
}
