package app.ads.network.mediation.state;

import android.content.Context;

import app.ads.network.model.consent.ConsentStatus;

/**
 * A network's consent handler: passes the user's consent answer to the network's SDK.
 */
public interface ConsentHandler {
    /**
     * The status may also be UNKNOWN or NOT_APPLICABLE, not only an answer.
     */
    void setConsent(Context context, ConsentStatus status);
}
