// Stand-in for the MoPub SDK (com.mopub.common): its entry point to the user's consent.
package com.mopub.common;

import com.mopub.common.privacy.PersonalInfoManager;

public final class MoPub {
    private static final PersonalInfoManager personalInfoManager = new PersonalInfoManager();

    public static PersonalInfoManager getPersonalInformationManager() {
        // Never null here, while the real one is null until the SDK is initialized.
        return personalInfoManager;
    }
}
