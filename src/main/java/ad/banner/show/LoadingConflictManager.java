/*
 * Grants each ad key, looked up by entry name, to at most one AdFormat loader at a time through
 * the owners map of one lazily built shared instance. A loader calls tryAcquire before loading an
 * entry and release afterwards, while hasConflict checks ownership without claiming it. Entries
 * whose adapter is missing or disabled are never recorded. Freeing a key either posts every
 * pending load to TaskRunner or cancels them when dispatch is off.
 */
package ad.banner.show;

import ad.banner.ad.model.config.AppEntry;
import ads.sdk.ads.util.TaskRunner;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.sdk.model.format.AdFormat;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LoadingConflictManager {
    public static LoadingConflictManager instance;
    /**
     * Loads waiting for a key; release visits all of them whenever any owned key is freed.
     */
    public final Set<PendingLoad> pendingLoads = new HashSet<>();
    /**
     * Entry name to the loader that currently holds it.
     */
    public final Map<String, AdFormat> owners = new HashMap<>();

    /**
     * When false, release cancels pending loads instead of posting them.
     */
    public boolean dispatchEnabled = true;

    /**
     * The null check is repeated inside the lock, so two threads that both saw null build only one
     * instance.
     */
    public static LoadingConflictManager getInstance() {
        if (instance == null) {
            synchronized (LoadingConflictManager.class) {
                if (instance == null) instance  = new LoadingConflictManager();
            }
        }

        return instance;
    }

    /**
     * Returns true only when a different loader holds the entry's key; a missing or disabled
     * adapter never counts as a conflict.
     */
    public final synchronized boolean hasConflict(AdFormat loader, AppEntry entry) {
        AdNetworkAdapter adapter = entry.adapter.get();
        if (adapter == null || adapter.isDisabled()) return false;

        synchronized (owners) {
            AdFormat owner = owners.get(entry.name);
            return owner != null && owner != loader;
        }
    }

    public final boolean tryAcquire(AdFormat loader, AppEntry entry) {
        AdNetworkAdapter adapter = entry.adapter.get();
        // Nothing is recorded here, so release for such an entry finds no owner and does nothing.
        if (adapter == null || adapter.isDisabled()) return true;

        synchronized (owners) {
            AdFormat owner = owners.get(entry.name);
            // Example: loader A claims "x" and gets true; loader B then gets false for "x" until A
            // releases it.
            if (owner == null) {
                owners.put(entry.name, loader);
                return true;
            }

            if (owner == loader) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only the current owner frees a key; a call from another loader, or for an unknown key,
     * leaves the map unchanged and dispatches nothing.
     */
    public final void release(AdFormat loader, String adKey) {
        synchronized (owners) {
            AdFormat owner = owners.get(adKey);
            if (owner == loader) {
                owners.remove(adKey);

                // The key is free again, so every waiting load gets its turn
                for (PendingLoad other : pendingLoads) {
                    if (!dispatchEnabled) {
                        other.cancel();
                        continue;
                    }

                    // Each pending load is wrapped in a StateRunnable together with this manager
                    // and posted under this label.
                    TaskRunner.post("NetworkOrderLoadingConflictManager.load", new StateRunnable(this, other));
                }
            }
        }
    }
}
