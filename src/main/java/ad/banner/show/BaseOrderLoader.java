package ad.banner.show;

import ad.banner.ad.model.config.AppEntry;
import ad.banner.ad.model.config.NetworkInfo;
import ads.request.LiarNetworkReport;
import app.ads.core.Logger;
import app.ads.sdk.network.format.NetworkOrder;
import app.ads.sdk.show.NetworkLoadResult;
import app.ads.sdk.show.TimedLoader;
import app.ads.sdk.show.TimedLoaderMarker;
import app.ads.sdk.show.NetworkOrderLoaderTimer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs a waterfall over the networks of one order: the subclass decides which networks load now
 * and when the waterfall has enough; this base keeps each network's slot, drives the loads on the
 * loader timer's ticks and tells the load callback of every change.
 */
public abstract class BaseOrderLoader<T extends AdSlot> implements TimedLoader, AdLoadHandler, PendingLoad {
    public final NetworkInfo info;
    public final LoaderTimer loaderTimer;
    public final NetworkOrder networkOrder;
    public final ContextProvider contextProvider;
    public final int concurrency;
    public final int limit;
    public final long duration;
    /**
     * Slots are created on first use by getSlot, under its lock.
     */
    public final Map<AppEntry, T> slots = new HashMap<>();
    public volatile boolean finished = false;
    public LoadCallback loadCallback;
    public AdListener adListener;
    public long tick = 0;

    public BaseOrderLoader(NetworkInfo info, LoaderTimer loaderTimer, NetworkOrder networkOrder,
                           ContextProvider contextProvider, int concurrency, int limit, long duration) {
        this.info = info;
        this.loaderTimer = loaderTimer;
        this.networkOrder = networkOrder;
        this.contextProvider = contextProvider;
        this.concurrency = concurrency;
        this.limit = limit;
        this.duration = duration;
    }

    public abstract boolean isAvailable();

    public abstract boolean isLoadingEnabled();

    public abstract List<AppEntry> getLoadableNetworks();

    public abstract boolean hasLoadedAd();

    public abstract void prepareNetworks();

    public abstract void loadNetwork(AppEntry entry);

    public List<AppEntry> getNetworks() {
        return networkOrder.networks;
    }

    @SuppressWarnings("unchecked")
    public final synchronized T getSlot(AppEntry entry) {
        T slot = slots.get(entry);
        if (slot == null) {
            slot = (T) new AdSlot(entry);
            slots.put(entry, slot);
        }
        return slot;
    }

    public final int getMaxConcurrent() {
        return concurrency;
    }

    public final boolean isBaseLoadingEnabled() {
        return !finished;
    }

    /** Starts the waterfall: the timer drives it from now on. */
    public final void start() {
        // The loader timer must be a NetworkOrderLoaderTimer. It is pointed at this loader before
        // it starts, and advance() then starts the first networks without waiting for a tick.
        NetworkOrderLoaderTimer timer = (NetworkOrderLoaderTimer) loaderTimer;
        timer.current = this;
        timer.marker = new TimedLoaderMarker(this);
        timer.start();
        advance();
    }

    /** Ends the waterfall; the networks it held for its format are free for the other formats. */
    public void cleanup() {
        // Set first, so loads and results that arrive from now on are ignored.
        finished = true;
        ((NetworkOrderLoaderTimer) loaderTimer).stop();
        // Every network of the order is freed for this format, whether or not it ever started.
        for (AppEntry entry : getNetworks()) {
            LoadingConflictManager.getInstance().release(info.adType, entry.name);
        }
    }

    @Override
    public final void execute() {
        advance();
    }

    @Override
    public final void cancel() {
        cleanup();
    }

    @Override
    public final long getTick() {
        return tick;
    }

    /**
     * Starts the networks that may load now. A network that ended while starting (an error) gives
     * its place to the next at once: the timer takes the ticks of an advance as seen.
     */
    @Override
    public final void advance() {
        if (finished || !isLoadingEnabled()) {
            return;
        }
        prepareNetworks();
        // Records whether any network ended while starting. The recursion stops only when
        // getLoadableNetworks no longer offers entries that end at once.
        boolean ended = false;
        for (AppEntry entry : getLoadableNetworks()) {
            loadNetwork(entry);
            ended |= getSlot(entry).getState().terminal;
        }
        if (ended) {
            advance();
        }
    }

    public final void updateSlot(AppEntry entry, AdSlot slot) {
        onSlotStateChanged(entry, slot.getState());
    }

    public final void setSlotState(AppEntry entry, LoadState state) {
        AdSlot slot = getSlot(entry);
        // The slot is written only when the state really changes, but the callback hears every
        // call.
        if (slot.state != state) {
            slot.setState(state);
        }
        onSlotStateChanged(entry, state);
    }

    public void onSlotStateChanged(AppEntry entry, LoadState state) {
        // Counts every change, a repeat of the same state included.
        tick++;
        // A network that has loaded is done loading: the other formats may load it now.
        if (state == LoadState.LOADED) {
            LoadingConflictManager.getInstance().release(info.adType, entry.name);
        }
        if (loadCallback != null) {
            loadCallback.onStateChanged(this, entry, state);
        }
    }

    /** A network claimed an ad it could not show within its window: it is reported. */
    public final void onNetworkFailed(AppEntry entry) {
        Logger.log(Logger.LogLevel.WARNING, "Network '%s' said it loaded but is not ready.", entry.getDisplayName());
        LiarNetworkReport report = new LiarNetworkReport();
        report.name = entry.name;
        report.cachedFormat = info.adType;
        report.start();
    }

    public static void notifyLoad(AppEntry entry) {
        Logger.log(Logger.LogLevel.INFO, "Loading ad from network '%s'.", entry.getDisplayName());
    }

    @Override
    public final void onLoaded(AppEntry entry) {
        setSlotState(entry, LoadState.LOADED);
    }

    @Override
    public final void onLoadFailed(AppEntry entry, LoadState state) {
        // Failures after cleanup are dropped. Otherwise the entry leaves the timer before its slot
        // changes.
        if (finished) {
            return;
        }
        ((NetworkOrderLoaderTimer) loaderTimer).remove(entry);
        setSlotState(entry, state);
    }

    @Override
    public final NetworkLoadResult resultFor(AppEntry entry) {
        // Creates the slot if the entry has none yet.
        return new NetworkLoadResult(getSlot(entry).getState());
    }

    @Override
    public final void onResult(AppEntry entry, LoadState state) {
        if (!finished) {
            setSlotState(entry, state);
        }
    }
}
