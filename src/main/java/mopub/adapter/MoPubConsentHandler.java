/*
 * Passes the mediation layer's consent decision to the MoPub SDK's personal-information manager,
 * granting consent on ACCEPTED and revoking it on DECLINED, while reporting that no consent is
 * needed and doing nothing on initialize.
 */
package mopub.adapter;

import android.content.Context;

import app.ads.network.model.consent.ConsentStatus;
import app.ads.network.mediation.state.ConsentHandler;
import com.mopub.common.MoPub;
import com.mopub.common.privacy.PersonalInfoManager;

public final class MoPubConsentHandler implements ConsentHandler {
    
    public final String getNetworkName() {
        return "mopub-inc";
    }
    
    public final boolean needsConsent() {
        return false;
    }
    
    public final void initialize(Context context, String value) { }
    
    @Override
    public final void setConsent(Context context, ConsentStatus consentStatus) {
        PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
        // With no manager available the status is dropped, not queued; any status other than
        // ACCEPTED or DECLINED also changes nothing.
        if (personalInfoManager == null) {
            return;
        } 
        if (consentStatus == ConsentStatus.ACCEPTED) {
            personalInfoManager.grantConsent();
        } else if (consentStatus == ConsentStatus.DECLINED) {
            personalInfoManager.revokeConsent();
        }
    }
    
}
