/*
 * Runs one mediation request through an ordered list of network entries, each paired with a slot
 * whose LoadState records its progress. getLoadableNetworks picks which entries may start within
 * the concurrency cap. loadNetwork starts each one and arms a per-network timeout. LoadTask.run,
 * once invoked, settles the result or queues a readiness check in pendingTasks for
 * processPendingTasks to resolve later. isAvailable and hasLoadedAd read the slots in order and
 * use hasEnoughResults to decide readiness, while the shared LoadingConflictManager gates starts
 * across ad types through prepareNetworks, tryAcquire and release.
 */
package ad.banner.show;

import android.content.Context;

import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.error.SdkError;
import app.ads.core.ErrorReporter;
import app.ads.core.Logger;
import ad.banner.ad.model.config.AppEntry;
import ad.banner.ad.model.config.NetworkInfo;
import app.ads.sdk.model.request.MediationRequest;
import app.ads.sdk.network.format.NetworkOrder;
import app.ads.sdk.show.NetworkLoadCheck;
import app.ads.sdk.show.NetworkOrderLoaderTimer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Loads ad networks one after another in mediation order.
 */
public class NetworkOrderLoader extends BaseOrderLoader<AdSlot> {

    /** The request this loader serves; its ad type selects the per-network settings. */
    public NetworkInfo network;

    /** Readiness checks waiting for their time window to end. */
    public List<NetworkLoadCheck> pendingTasks = new ArrayList<>();

    /** Passed on to every load task. */
    public boolean allowConcurrent;

    /** How long a network gets to report that it is ready, in milliseconds. */
    public long timeoutMillis;

    /** Keeps track of loaders that have to wait for another ad type. */
    public LoadingConflictManager loaderRegistry;

    /**
     * Every instance starts with allowConcurrent set to true and a readiness window of 3000 ms;
     * the other arguments go to the base loader.
     */
    public NetworkOrderLoader(NetworkInfo network, LoaderTimer loaderTimer, NetworkOrder networkOrder,
                              ContextProvider contextProvider, LoadingConflictManager conflictManager,
                              int concurrency, int limit, long duration) {
        super(network, loaderTimer, networkOrder, contextProvider, concurrency, limit, duration);
        this.network = network;
        this.allowConcurrent = true;
        this.timeoutMillis = 3000L;
        this.loaderRegistry = conflictManager;
    }

    @Override
    public final boolean isAvailable() {
        // Holds names of entries found in LIAR state. A pending slot whose name is already here is
        // not counted, so a network that has lied once does not hold the request back through a
        // later entry with the same name.
        List<String> liarNames = new ArrayList<>();
        int preferredLoaded = 0, loadedCount = 0, pendingCount = 0, blockingCount = 0;
        // The scan stops as soon as hasEnoughResults holds, so later slots are never counted. With
        // non-preferred networks loaded at positions 1 and 2, a pending network at position 3 does
        // not block.
        for (Iterator<AppEntry> iterator = this.getNetworks().iterator();
             iterator.hasNext() && !hasEnoughResults(preferredLoaded, loadedCount); ) {
            AppEntry entry = iterator.next();
            AdSlot slot = super.getSlot(entry);
            if (slot.getState() == LoadState.LIAR) {
                liarNames.add(entry.name);
            }
            if (slot.isPending() && !liarNames.contains(entry.name)) {
                pendingCount++;
            }
            if (slot.isBlocking()) {
                blockingCount++;
            }
            if (slot.isLoaded()) {
                if (entry.format.isEnabled(network.adType)) {
                    preferredLoaded++;
                }
                loadedCount++;
            }
        }
        // Some networks are still waiting for responses
        if (pendingCount > 0) return false;
        // Nothing is waiting or blocking, and at least one ad is loaded
        if (pendingCount == 0 && blockingCount == 0 && loadedCount > 0) return true;
        // Reached when nothing is pending but a slot is blocking or nothing has loaded. With one
        // blocking slot and a single non-preferred load, (0,1) gives false.
        return hasEnoughResults(preferredLoaded, loadedCount);
    }

    @Override
    public boolean isLoadingEnabled() {
        return super.isBaseLoadingEnabled();
    }

    /** Settles the readiness checks whose time window has passed. */
    public final synchronized void processPendingTasks() {
        // Once the loader is finished, queued checks are left unresolved.
        if (this.pendingTasks.isEmpty()) return;
        if (finished) return;

        // Removal goes through the iterator so the list can shrink during the walk. This method's
        // monitor is the one LoadTask.run holds when adding, so adds cannot interleave with the
        // walk.
        for (Iterator<NetworkLoadCheck> iterator = pendingTasks.iterator(); iterator.hasNext(); ) {
            NetworkLoadCheck check = iterator.next();
            long currentTimeMillis = System.currentTimeMillis();
            // A check is obsolete once the clock is outside [startTime, startTime + timeout); with
            // startTime 1000 and timeout 3000 it settles at 4000,
            // or at once if the clock has moved back before 1000.
            boolean isObsolete = !(currentTimeMillis >= check.startTime &&
                check.startTime + check.timeout > currentTimeMillis);
            if (isObsolete) {
                AppEntry entry = check.network;
                AdSlot slot = super.getSlot(entry);
                // An expired check whose network reports loaded counts as LOADED. Otherwise the
                // network claimed readiness it did not reach, so it is marked LIAR and reported
                // through onNetworkFailed.
                if (check.isLoaded()) {
                    slot.setState(LoadState.LOADED);
                } else {
                    slot.setState(LoadState.LIAR);
                    this.onNetworkFailed(entry);
                }
                setSlotState(entry, slot.getState());
                iterator.remove();
            }
        }
    }

    @Override
    public final List<AppEntry> getLoadableNetworks() {
        // Works on a copy and removes every entry that must not start now; whatever remains is
        // returned as the set to load. Names are tracked rather than entries because the same
        // network name can appear at more than one position.
        List<AppEntry> result = new ArrayList<>(getNetworks());
        List<String> loadingNames = new ArrayList<>();
        List<String> timedOutNames = new ArrayList<>();
        List<String> liarNames = new ArrayList<>();
        int maxConcurrent = super.getMaxConcurrent();
        int preferredLoaded = 0, loadedCount = 0, loadingCount = 0;
        for (Iterator iterator = result.iterator(); iterator.hasNext(); ) {
            AppEntry entry = (AppEntry) iterator.next();
            AdSlot slot = super.getSlot(entry);
            // A later entry for a name already loading or timed out earlier in this walk is
            // dropped.
            if (loadingNames.contains(entry.name) || timedOutNames.contains(entry.name)) {
                iterator.remove();
                continue;
            }
            // Skip the network while any of the names listed for it is still loading
            List<String> listedNames = entry.format.formatAdapters.get(network.adType);
            // An ad type with no listed names blocks nothing.
            if (listedNames == null) {
                listedNames = Collections.emptyList();
            }
            boolean unblocked = true;
            for (Iterator<String> nameIterator = listedNames.iterator();
                 unblocked && nameIterator.hasNext(); ) {
                unblocked = !loadingNames.contains(nameIterator.next());
            }
            if (!unblocked) {
                iterator.remove();
                continue;
            }
            if (liarNames.contains(entry.name)) {
                iterator.remove();
                continue;
            }
            // Once enough results have been counted, every remaining entry is dropped.
            if (hasEnoughResults(preferredLoaded, loadedCount)) {
                iterator.remove();
                continue;
            }
            // Loaded, lying, consent-waiting, blocking and terminal slots are all removed, and
            // blocking ones still take a concurrency place. A slot in none of these states is kept
            // only while loadingCount is below maxConcurrent. With a cap of 2 and idle entries A,
            // B, C, A and B stay and C goes.
            if (slot.getState() == LoadState.LOADED) {
                if (entry.format.isEnabled(network.adType)) {
                    preferredLoaded++;
                }
                loadedCount++;
                iterator.remove();
            } else if (slot.getState() == LoadState.LIAR) {
                liarNames.add(entry.name);
                iterator.remove();
            } else if (slot.getState() == LoadState.WAITING_FOR_USER_CONSENT) {
                iterator.remove();
            } else if (slot.isBlocking()) {
                loadingCount++;
                loadingNames.add(entry.name);
                iterator.remove();
            } else if (slot.getState().terminal) {
                // TIMEOUT is remembered by name so later entries for the same network are skipped
                // as well.
                if (slot.getState() == LoadState.TIMEOUT) {
                    timedOutNames.add(entry.name);
                }
                iterator.remove();
            } else if (loadingCount >= maxConcurrent) {
                iterator.remove();
            } else {
                loadingCount++;
                loadingNames.add(entry.name);
            }
        }
        return result;
    }

    @Override
    public final void cleanup() {
        super.cleanup();
        LoadingConflictManager manager = this.loaderRegistry;
        // Takes the same lock prepareNetworks uses when it adds this loader to pendingLoads.
        synchronized (manager.pendingLoads) {
            manager.pendingLoads.remove(this);
        }
    }

    @Override
    public final boolean hasLoadedAd() {
        // Walks entries in order and answers as soon as it can. It returns true once
        // hasEnoughResults holds. It returns false at the first non-liar slot that is not loaded,
        // not waiting for another ad type and not terminal, because an earlier network has not
        // settled yet. If the walk ends, a single load is enough.
        List<String> liarNames = new ArrayList<>();
        int preferredLoaded = 0, loadedCount = 0;
        for (AppEntry entry : this.getNetworks()) {
            AdSlot slot = super.getSlot(entry);
            if (slot.getState() == LoadState.LIAR) {
                liarNames.add(entry.name);
            }
            if (!liarNames.contains(entry.name)) {
                if (slot.isLoaded()) {
                    if (entry.format.isEnabled(network.adType)) {
                        preferredLoaded++;
                    }
                    loadedCount++;
                    if (hasEnoughResults(preferredLoaded, loadedCount)) {
                        return true;
                    }
                } else if (slot.getState() != LoadState.WAITING_FOR_OTHER_AD_TYPE &&
                    !slot.getState().terminal) {
                    return false;
                }
            }
        }
        return loadedCount > 0;
    }

    /** Enough means one preferred network has loaded, or more than one network has. */
    public static boolean hasEnoughResults(int preferredLoaded, int loadedCount) {
        // For example, (0,1) is false, while (0,2) and (1,1) are true.
        return preferredLoaded > 0 || loadedCount > 1;
    }

    @Override
    public final void prepareNetworks() {
        for (AppEntry entry : this.getNetworks()) {
            AdNetworkAdapter adapter = entry.adapter.get();
            // Entries with no adapter, or a disabled one, keep their state untouched.
            if(adapter == null || adapter.isDisabled()) continue;
            AdSlot slot = super.getSlot(entry);
            boolean blocked = this.loaderRegistry.hasConflict(this.network.adType, entry);
            // Moves slots between WAITING and WAITING_FOR_OTHER_AD_TYPE as a conflict for this ad
            // type appears or clears. Parking a slot also registers this loader in pendingLoads,
            // which cleanup removes again.
            if (slot.getState() == LoadState.WAITING_FOR_OTHER_AD_TYPE && !blocked) {
                slot.setState(LoadState.WAITING);
                setSlotState(entry, slot.getState());
            } else if (slot.getState() == LoadState.WAITING && blocked) {
                LoadingConflictManager manager = this.loaderRegistry;
                synchronized (manager.pendingLoads) {
                    manager.pendingLoads.add(this);
                }
                slot.setState(LoadState.WAITING_FOR_OTHER_AD_TYPE);
                setSlotState(entry, slot.getState());
            }
        }
    }

    @Override
    public final void loadNetwork(AppEntry entry) {
        // If the manager refuses the entry for this ad type, the method returns with the slot
        // state unchanged.
        if(!this.loaderRegistry.tryAcquire(this.network.adType, entry)) return;

        AdSlot slot = super.getSlot(entry);
        // LOADING is set before the task is built, so the slot is already busy while the adapter
        // is attached and started. Any exception after this point turns the slot into ERROR, and
        // mediation continues with other networks.
        slot.setState(LoadState.LOADING);
        try {
            LoadTask task = new LoadTask(this, entry, this.adListener, this.allowConcurrent);
            entry.adapter.setLoader(task);
            ContextProvider provider = this.contextProvider;
            if(provider != null) {
                Context context = provider.getContext();
                if(context != null) {
                    AdNetworkAdapter adapter = entry.adapter.get();
                    if(adapter != null) {
                        adapter.attach(context);
                    }
                }
            }
            this.updateSlot(entry, slot);
            BaseOrderLoader.notifyLoad(entry);
            entry.adapter.start();
        } catch (SdkError error) {
            Object[] logArgs = {entry.getDisplayName(), error};
            Logger.log(Logger.LogLevel.ERROR, "Error caught when loading ad from network '%s'. Mediation will continue.", logArgs);
            slot.setState(LoadState.ERROR);
        } catch (Throwable e) {
            Object[] logArgs = {entry.getDisplayName(), e};
            Logger.log(Logger.LogLevel.ERROR, "Error caught when loading ad from network '%s'. Mediation will continue.", logArgs);
            ErrorReporter.report("NetworkOrderLoader.loadNetwork", entry.name, this.network.adType, e);
            slot.setState(LoadState.ERROR);
        }

        // The timeout is armed only if the start did not fail. loaderTimer must be a
        // NetworkOrderLoaderTimer or the cast throws.
        if (slot.getState() == LoadState.LOADING) {
            // set time out check
            LoaderTimer holder = this.loaderTimer;
            long timeout = entry.format.getTimeoutMillis(this.network.adType);
            ((NetworkOrderLoaderTimer) holder).add(entry, timeout);
        }
        LoadCallback callback = this.loadCallback;
        if (callback != null) {
            // loadCallback must be a MediationRequest here, or the cast throws.
            MediationRequest request = (MediationRequest) callback;
            Object[] logArgs = {entry.getDisplayName(), entry.format.getTimeoutMillis(request.getAdType()),
                entry.options};
        }
        // A successful start was already pushed through updateSlot, so only the ERROR case needs
        // setSlotState.
        if(slot.getState() == LoadState.ERROR) {
            this.setSlotState(entry, slot.getState());
        }
    }

    public final class LoadTask extends NetworkLoadCallback {
        public LoadTask(AdLoadHandler handler, AppEntry entry, AdListener listener, boolean concurrent) {
            super(handler, entry, listener, concurrent);
        }

        public final void run() {
            AppEntry entry = this.entry;
            // Does nothing if the entry has no adapter.
            if(entry.adapter == null) return;

            // Does nothing if the loader has finished. Otherwise the pending timeout for this
            // entry is cancelled before readiness is checked.
            if (NetworkOrderLoader.this.finished) return;
            ((NetworkOrderLoaderTimer) NetworkOrderLoader.this.loaderTimer).remove(entry);

            // Checks readiness with the loader's timeoutMillis window. A ready network is marked
            // LOADED at once; otherwise the check is queued for processPendingTasks, under the
            // loader's monitor that method also holds.
            NetworkLoadCheck check = new NetworkLoadCheck(this.entry, NetworkOrderLoader.this.timeoutMillis);
            if (check.isLoaded()) {
                NetworkOrderLoader.this.getSlot(this.entry).setState(LoadState.LOADED);
                this.onLoaded(this.entry);
            } else {
                Object[] logArgs = {this.entry.getDisplayName(), NetworkOrderLoader.this.timeoutMillis};
                synchronized (NetworkOrderLoader.this) {
                    NetworkOrderLoader.this.pendingTasks.add(check);
                }
            }
        }
    }

    @Override
    public final void onSlotStateChanged(AppEntry entry, LoadState state) {
        super.onSlotStateChanged(entry, state);
        // Releases the claim made by tryAcquire in loadNetwork when the network errors or has no
        // inventory. Other states do not release here.
        if(state == LoadState.ERROR || state == LoadState.NO_MORE_INVENTORY) {
            this.loaderRegistry.release(this.network.adType, entry.name);
        }
    }
}
