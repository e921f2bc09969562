package vungle.adapter;

import app.ads.network.model.consent.ConsentStatus;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Vungle's placement manager, one per network adapter: interstitials register their listener and
 * ask for their placement; placements load once Vungle has the user's consent answer, and each
 * load result reaches the listeners of the placement it names.
 */
public final class VunglePlacementManager implements LoadAdCallback {
    /**
     * CopyOnWriteArraySet iterates over a snapshot, so a listener may unregister from inside
     * onAdReady or onLoadFailed while a result loop is running.
     */
    public final Set<VungleAdListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Placements asked for but not yet loaded. Being a set, a placement asked for twice before
     * load runs is loaded once, in the order first asked.
     */
    public final Set<String> requested = new LinkedHashSet<>();
    /** The user's consent answer, from the consent handler; null until it is handed over. */
    public ConsentStatus consentStatus;
    /**
     * Every loadPlacement sets this, and only load clears it.
     */
    public boolean loadRequested;

    public void register(VungleAdListener listener) {
        listeners.add(listener);
    }

    public void unregister(VungleAdListener listener) {
        listeners.remove(listener);
    }

    /** Loads at once when the consent answer is known; otherwise the load waits for it. */
    public void loadPlacement(String placementId) {
        requested.add(placementId);
        loadRequested = true;
        if (consentStatus != null) {
            load();
        }
    }

    /** Hands Vungle the consent answer (only ACCEPTED and DECLINED change it), then loads what was asked for. */
    public void load() {
        // Any other answer, null included, leaves the consent Vungle already holds as it is.
        if (consentStatus == ConsentStatus.ACCEPTED) {
            Vungle.updateConsentStatus(Vungle.Consent.OPTED_IN, "1");
        } else if (consentStatus == ConsentStatus.DECLINED) {
            Vungle.updateConsentStatus(Vungle.Consent.OPTED_OUT, "1");
        }
        loadRequested = false;
        for (String placementId : requested) {
            Vungle.loadAd(placementId, this);
        }
        // Cleared only after the loop, so each placement asked for is loaded once per load call.
        requested.clear();
    }

    @Override
    public void onAdLoad(String placementId) {
        for (VungleAdListener listener : listeners) {
            // Only listeners of the named placement hear the result; several listeners may share
            // one placement.
            if (placementId.equals(listener.placementId)) {
                listener.onAdReady();
            }
        }
    }

    @Override
    public void onError(String placementId, VungleException exception) {
        for (VungleAdListener listener : listeners) {
            if (placementId.equals(listener.placementId)) {
                listener.onLoadFailed(exception);
            }
        }
    }
}
