/*
 * Maps the mediation layer's consent status onto AppLovin's stored user-consent flag for the given
 * context.
 */
package applovin.banner;

import android.content.Context;

import com.applovin.sdk.AppLovinPrivacySettings;

import app.ads.network.mediation.state.ConsentHandler;
import app.ads.network.model.consent.ConsentStatus;

public final class AppLovinConsentHandler
        implements ConsentHandler {
    public String getNetworkName() {
        return "applovin-corporation";
    }

    public boolean isEnabled() {
        return false;
    }

    @Override
    public void setConsent(Context context, ConsentStatus status) {
        if (status == ConsentStatus.ACCEPTED) {
            AppLovinPrivacySettings.setHasUserConsent(true, context);
        } else if (status == ConsentStatus.DECLINED || status == ConsentStatus.UNKNOWN) {
            AppLovinPrivacySettings.setHasUserConsent(false, context);
        }
    }

    public void onError(Context context, String error) {

    }
}
