package ad.banner.show;

import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.core.BannerEventDispatcher;
import app.ads.network.format.AdFormatRegistry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LoadingConflictManager {
    public static LoadingConflictManager instance;
    public final Set<PendingLoad> pendingLoads = new HashSet<>();
    public final Map<String, AdFormatRegistry.AdFormat> owners = new HashMap<>();

    public boolean dispatchEnabled = true;

    /**
     * The null check runs outside the lock, so two threads can both see null and each build an
     * instance; the lock only orders the writes.
     */
    public static LoadingConflictManager getInstance() {
        if (instance == null) {
            synchronized (LoadingConflictManager.class) {
                instance  = new LoadingConflictManager();
            }
        }

        return instance;
    }

    /**
     * False when the entry's adapter is gone or closed, since such an entry cannot block another
     * loader.
     */
    public final synchronized boolean hasConflict(AdFormatRegistry.AdFormat loader, AdFormatRegistry.AdEntry entry) {
        AdNetworkAdapter adapter = entry.adapterRef.get();
        if (adapter == null || adapter.isClosed()) return false;

        synchronized (owners) {
            AdFormatRegistry.AdFormat owner = owners.get(entry.key);
            return owner != null && owner != loader;
        }
    }

    /**
     * A gone or closed adapter grants access without recording an owner; a loader that already
     * owns the key succeeds again.
     */
    public final boolean tryAcquire(AdFormatRegistry.AdFormat loader, AdFormatRegistry.AdEntry entry) {
        AdNetworkAdapter adapter = entry.adapterRef.get();
        if (adapter == null || adapter.isClosed()) return true;

        synchronized (owners) {
            AdFormatRegistry.AdFormat owner = owners.get(entry.key);
            if (owner == null) {
                owners.put(entry.key, loader);
                return true;
            }

            if (owner == loader) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only the recorded owner can free a key; a release by any other loader leaves the map and
     * waiting loads untouched.
     */
    public final void release(AdFormatRegistry.AdFormat loader, String adKey) {
        synchronized (owners) {
            AdFormatRegistry.AdFormat owner = owners.get(adKey);
            if (owner == loader) {
                owners.remove(adKey);

                // The key is free again, so every waiting load gets its turn
                for (PendingLoad other : pendingLoads) {
                    // With dispatch disabled, each pending load is cancelled instead of being
                    // retried; this cast assumes every pending load is a ConflictAwareLoader.
                    if (!dispatchEnabled) {
                        ((ConflictAwareLoader) other).cancel();
                        continue;
                    }

                    // Retries are posted rather than run here, so they do not execute while the
                    // owners lock is held.
                    BannerEventDispatcher.post("NetworkOrderLoadingConflictManager.load", new StateRunnable(this, other));
                }
            }
        }
    }
}
