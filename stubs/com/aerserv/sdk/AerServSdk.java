// Stand-in for the AerServ (InMobi) SDK: its start with the app id, and the user's GDPR consent (null until given).
package com.aerserv.sdk;

import android.app.Activity;
import android.content.Context;

public final class AerServSdk {
    public static String appId;
    public static Boolean gdprConsent;

    public static void init(Activity activity, String id) {
        appId = id;
    }

    public static void setGdprConsentFlag(Context context, boolean consent) {
        gdprConsent = consent;
    }
}
