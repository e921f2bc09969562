/*
 * Translates the mediation layer's consent status into Tapjoy's GDPR settings; consent is never
 * reported as required.
 */
package app.ads.network.tapjoy;

import android.content.Context;

import com.tapjoy.Tapjoy;

import app.ads.network.mediation.state.ConsentHandler;
import app.ads.network.model.consent.ConsentStatus;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class TapjoyConsentManager implements ConsentHandler {


    public final boolean isConsentRequired() { return(false); }

    public final String getVendorName() { return "tapjoy-inc"; }

    @Override
    public final void setConsent(Context context, ConsentStatus consentStatus) {
        // Not applicable turns GDPR off without sending consent; accepted sends "1"; declined and
        // unknown both send "0"; any other status makes no Tapjoy call.
        if (consentStatus == ConsentStatus.NOT_APPLICABLE) {
            Tapjoy.subjectToGDPR(false);

        } else if (consentStatus == ConsentStatus.ACCEPTED) {
            Tapjoy.subjectToGDPR(true);
            Tapjoy.setUserConsent("1");

        } else if (consentStatus == ConsentStatus.DECLINED || consentStatus == ConsentStatus.UNKNOWN) {
            Tapjoy.subjectToGDPR(true);
            Tapjoy.setUserConsent("0");
        }
    }


    public final void onInitialized(Context context, String consent) { }
}
