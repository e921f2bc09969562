package ad.banner.show;

import ad.banner.ad.model.config.AppEntry;
import app.ads.network.mediation.AdAdapter;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdLoadError;

import org.json.JSONObject;

/**
 * The listener a network's adapter reports its load to: a load error settles the network's slot by
 * the error's reason, a loaded ad goes through run().
 */
public abstract class NetworkLoadCallback implements AdEventListener, AdErrorListener, AdEvent, Runnable {
    public final AdLoadHandler handler;
    public final AppEntry entry;
    public final AdListener listener;
    public final boolean concurrent;

    public NetworkLoadCallback(AdLoadHandler handler, AppEntry entry, AdListener listener, boolean concurrent) {
        this.handler = handler;
        this.entry = entry;
        this.listener = listener;
        this.concurrent = concurrent;
    }

    /**
     * The handler settles the entry before the app's listener hears of the load; the listener may
     * be null and is then skipped.
     */
    public final void onLoaded(AppEntry entry) {
        handler.onLoaded(entry);
        if (listener != null) {
            listener.onAdLoaded(entry);
        }
    }

    @Override
    public final void onError(AdLoadError error) {
        LoadState state;
        // REASON_INDEX maps the error type's ordinal to a case. Only case 1 counts as no more
        // inventory; every other value settles the slot as a plain error.
        switch (TypeOrdinalMap.REASON_INDEX[error.errorType.ordinal()]) {
            case 1:
                state = LoadState.NO_MORE_INVENTORY;
                break;
            default:
                state = LoadState.ERROR;
                break;
        }
        handler.onLoadFailed(entry, state);
    }

    @Override
    public final void onEvent(AdAdapter adapter, JSONObject ad) {
        // The event's adapter and ad are not used here; run() handles the loaded ad.
        run();
    }

    /** The network's shown ad was closed. */
    @Override
    public final void onClosed() {
        // Without an adapter there is nothing to tell about the close.
        if (entry.adapter != null) {
            entry.adapter.onAdClosed(entry.adapter.ad);
        }
    }
}
