package applovin.banner;

import android.content.Context;

import com.applovin.sdk.AppLovinPrivacySettings;

import app.ads.network.mediation.privacy.AdFormat;
import app.ads.network.model.consent.ConsentStatus;

public final class AppLovinConsentHandler
        implements AdFormat {
    @Override
    public String getNetworkName() {
        return "applovin-corporation";
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onConsentUpdated(Context context, ConsentStatus status) {
        // Accepted consent is passed to AppLovin as true.
        if (status == ConsentStatus.ACCEPTED) {
            AppLovinPrivacySettings.setHasUserConsent(true, context);
        } else if (status == ConsentStatus.DECLINED || status == ConsentStatus.UNKNOWN) {
            AppLovinPrivacySettings.setHasUserConsent(false, context);
        }
    }

    @Override
    public void onError(Context context, String error) {

    }
}
