// Stand-in for the MoPub SDK (com.mopub.common.privacy): keeps whether the user let MoPub collect personal information.
package com.mopub.common.privacy;

public final class PersonalInfoManager {
    private boolean consent;

    public void grantConsent() {
        consent = true;
    }

    public void revokeConsent() {
        consent = false;
    }

    public boolean canCollectPersonalInformation() {
        return consent;
    }
}
