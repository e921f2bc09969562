/*
 * Maps the app's consent status onto the Appnext SDK's global "consent" parameter, and reports the
 * network as one that does not require consent.
 */
package app.ads.network.appnext;

import android.content.Context;

import com.appnext.base.Appnext;

import app.ads.network.mediation.state.ConsentHandler;
import app.ads.network.model.consent.ConsentStatus;

public final class AppNextConsent implements ConsentHandler {

    public void initialize(Context context, String applicationId) {

    }

    public String getNetworkName() {
        return "appnext-ltd";
    }

    public boolean isConsentRequired() {
        // Consent is still forwarded through setConsent even though it is reported as not
        // required.
        return false;
    }

    @Override
    public void setConsent(Context context, ConsentStatus consent) {
        // Only ACCEPTED and DECLINED change the parameter; any other status, null included, leaves
        // the SDK's last value in place.
        if (consent == ConsentStatus.ACCEPTED) {
            Appnext.setParam("consent", "true");
        } else if (consent == ConsentStatus.DECLINED) {
            Appnext.setParam("consent", "false");
        }
    }
}
