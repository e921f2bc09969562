package app.ads.network.appnext;

import android.content.Context;

import com.appnext.base.Appnext;

import app.ads.network.mediation.network.AdFormat;
import app.ads.network.model.consent.Consent;

public final class AppNextConsent implements AdFormat {

    @Override
    public void initialize(Context context, String applicationId) {

    }

    @Override
    public String getNetworkName() {
        return "appnext-ltd";
    }

    @Override
    public boolean isConsentRequired() {
        // Consent is still forwarded through applyConsent even though it is reported as not
        // required.
        return false;
    }

    @Override
    public void applyConsent(Context context, Consent consent) {
        // Only ACCEPTED and DECLINED set the flag; any other value leaves the previous setting
        // untouched.
        if (consent == Consent.ACCEPTED) {
            Appnext.setParam("consent", "true");
        } else if (consent == Consent.DECLINED) {
            Appnext.setParam("consent", "false");
        }
    }
}
