package ad.banner.show;

import app.ads.network.format.AdFormatRegistry.AdEntry;
import app.ads.network.format.AdFormatRegistry.AdRequest;
import app.ads.network.show.holder.AppHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OrderLoadingRequest extends NetworkOrderLoader {
    // 1: only entries with an enabled config are candidates
    public int filterMode = 1;

    public OrderLoadingRequest(AdRequest adRequest, LoadStateHolder stateHolder, AppHolder holder,
                               OrderLoadListener listener, LoadingConflictManager loadingManager,
                               int minLoaded, int maxLoaded, long timeout) {
                               super(adRequest, stateHolder, holder, listener, loadingManager,
                               minLoaded, maxLoaded, timeout);
    }

    @Override
    public final List<AdEntry> getCandidates() {
        // Works on a copy, so removing entries never changes holder.entries.
        List<AdEntry> filtered  = new ArrayList(holder.entries);
        // Any other mode returns every entry unfiltered.
        if (filterMode == 1) {
            Iterator<AdEntry> iterator = filtered.iterator();
            while (iterator.hasNext()) {
                AdEntry adapter = iterator.next();
                if (adapter._adConfig != null && adapter._adConfig.enabled) {
                    continue;
                }

                iterator.remove();
            }
        }
        return filtered;
    }

    @Override
    public final boolean isLoadingEnabled() {
        // Keys already reported as LIAR are skipped if they appear again among the candidates.
        List<String> counted = new ArrayList();
        for (AdEntry holder : getCandidates()) {
            AdSlot adapter = getAdapter(holder);
            if (counted.contains(holder.key))
                continue;
            if (adapter.getStatus() == LoadStatus.LIAR)
                counted.add(holder.key);
            // A single candidate that is not blocking, or that timed out, disables loading; an
            // empty candidate list enables it.
            if (!adapter.getStatus().blocking || adapter.getStatus() == LoadStatus.TIMEOUT)
                return false;
        }

        return true;
    }
}
