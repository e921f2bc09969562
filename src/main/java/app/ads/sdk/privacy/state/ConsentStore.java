package app.ads.sdk.privacy.state;

import android.content.Context;
import android.content.SharedPreferences;

import ad.banner.show.NetworkRegistry;
import ads.placement.PlacementRef;
import app.ads.core.SdkContext;
import app.ads.network.model.consent.ConsentStatus;

/**
 * The user's consent answer, reported with every request as the status and the id it was given
 * under; kept on the device, so an answer outlives the app's process.
 */
public final class ConsentStore {
    public static final ConsentStore instance = new ConsentStore();
    public static final String PREFS = "BribeTraConsent";
    public final PlacementRef consent = new PlacementRef(null, null);
    public boolean restored;

    public ConsentStore() {
        consent.config = ConsentStatus.UNKNOWN;
    }

    public static ConsentStore getInstance() {
        return instance;
    }

    public synchronized PlacementRef getConsent() {
        // Restores from preferences once. While appContext is null it returns UNKNOWN and tries
        // again on the next call.
        if (!restored && SdkContext.appContext != null) {
            SharedPreferences prefs = SdkContext.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            // A stored code is mapped back through ConsentStatus.fromCode; nothing stored means
            // UNKNOWN.
            consent.config = ConsentStatus.fromCode(prefs.getInt("c", ConsentStatus.UNKNOWN.code));
            consent.placementId = prefs.getString("cn", null);
            restored = true;
        }
        return consent;
    }

    /** Keeps the user's answer and the id it was given under, and hands it to every network. */
    public void setConsent(ConsentStatus status, String id) {
        synchronized (this) {
            consent.config = status;
            consent.placementId = id;
            // Marks the store restored, so a later getConsent does not overwrite this answer with
            // older stored values.
            restored = true;
            if (SdkContext.appContext != null) {
                // apply writes asynchronously; the in-memory answer is already current.
                SdkContext.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                        .putInt("c", status.code).putString("cn", id).apply();
            }
        }
        // Runs outside the lock, so network SDK calls never hold this store's monitor.
        NetworkRegistry.setConsent(SdkContext.appContext, status);
    }
}
