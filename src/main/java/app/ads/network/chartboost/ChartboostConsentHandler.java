/*
 * Maps the mediation consent status onto Chartboost's data-collection restriction: ACCEPTED lifts
 * it, while DECLINED and UNKNOWN impose it. Consent strings are ignored and requiresConsent
 * reports false.
 */
package app.ads.network.chartboost;

import android.content.Context;

import com.chartboost.sdk.Chartboost;

import app.ads.network.mediation.state.ConsentHandler;
import app.ads.network.model.consent.ConsentStatus;

public final class ChartboostConsentHandler implements ConsentHandler {

    @Override
    public final void setConsent(Context context, ConsentStatus consentStatus) {
        if(consentStatus == ConsentStatus.ACCEPTED) {
            Chartboost.restrictDataCollection(context, false);
        } else if(consentStatus == ConsentStatus.DECLINED || consentStatus == ConsentStatus.UNKNOWN) {
            // UNKNOWN is handled like DECLINED, so collection stays restricted until consent is
            // accepted; any other status leaves the current setting unchanged.
            Chartboost.restrictDataCollection(context, true);
        }
    }

    public final void onConsentStringUpdated(Context context, String consentString) {
    }

    public final boolean requiresConsent() {
        return false;
    }

    public final String getSdkName() {
        return "chartboost-inc";
    }
}
