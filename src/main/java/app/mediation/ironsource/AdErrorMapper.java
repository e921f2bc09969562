package app.mediation.ironsource;

import app.ads.network.mediation.AdAdapter;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdEventListener;
import app.mediation.sdk.errors.AdError2;

/**
 * Maps IronSource error codes onto the generic error types that the mediation layer understands.
 */
public final class AdErrorMapper {

    public AdAdapter adapter = null;

    /**
     * AdEventListener instance
     */
    public AdEventListener loadListener = null;

    /**
     * AdErrorMapper constructor.
     *
     * @param adapter The associated Adapter instance
     */
    public AdErrorMapper(AdAdapter adapter) {
        this.adapter = adapter;
    }


    /**
     * Converts an AdError wrapper into an AdLoadError instance
     *
     * @param networkError The wrapper to convert
     *
     * @return The converted AdLoadError instance
     */
    public final AdLoadError convertError(AdError2 networkError) {
        // Codes matching no branch, for example 500, stay UNKNOWN.
        AdLoadError.ErrorType errorType = AdLoadError.ErrorType.UNKNOWN;

        // Code 508 counts as no inventory only when its message contains "not contain"; any other
        // 508 falls through to INTEGRATION below. This check must stay ahead of that branch, which
        // would otherwise catch every 508. A null message throws NullPointerException here when
        // the code is 508.
        if (((networkError.code == 508) && (networkError.message.contains("not contain"))) || (networkError.code == 510) || (networkError.code == 509)) {
            errorType = AdLoadError.ErrorType.NO_MORE_INVENTORY;
        } else if (networkError.code == 520) {
            errorType = AdLoadError.ErrorType.NETWORK;
        } else if ((networkError.code == 508) || (networkError.code == 505) || (networkError.code == 506) || (networkError.code == 501) || (networkError.code == 524)) {
            errorType = AdLoadError.ErrorType.INTEGRATION;
        }

        // The description keeps the raw code, for example "520 - " followed by the message.
        return new AdLoadError(this.adapter, errorType, networkError.code + " - " + networkError.message);
    }

}
