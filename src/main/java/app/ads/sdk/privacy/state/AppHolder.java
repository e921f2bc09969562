package app.ads.sdk.privacy.state;

import ad.banner.show.NetworkRegistry;
import ads.placement.PlacementRef;
import app.ads.core.owner;
import app.ads.network.model.consent.ConsentStatus;

/**
 * The user's consent answer, reported with every request as the status and the id it was given
 * under.
 */
public final class AppHolder {
    public static final AppHolder instance = new AppHolder();
    public final PlacementRef consent = new PlacementRef(null, null);

    public AppHolder() {
        consent.config = ConsentStatus.UNKNOWN;
    }

    public static AppHolder getInstance() {
        return instance;
    }

    public PlacementRef getPlacementId() {
        return consent;
    }

    /** Keeps the user's answer and the id it was given under, and hands it to every network. */
    public void setConsent(ConsentStatus status, String id) {
        consent.config = status;
        consent.placementId = id;
        NetworkRegistry.setConsent(owner.appContext, status);
    }
}
