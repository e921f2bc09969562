package app.ads.sdk.privacy.state;

import ads.placement.PlacementRef;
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
}
