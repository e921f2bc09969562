package app.ads.sdk.mediation;

import android.content.Context;

import com.aerserv.sdk.AerServSdk;

import app.ads.sdk.privacy.consent.ConsentStatus;
import app.ads.sdk.network.adapter.AdFormat;

public final class InMobiAdFormat implements AdFormat {

  @Override public final String getNetworkName() {
    return "inmobi-pte-ltd";
  }

  @Override public final void onInit(Context context, String propertyId) {
  }

  @Override public final boolean requiresConsent() {
    return false;
  }

  /**
   * Only ACCEPTED and DECLINED reach the SDK; any other status, including null, leaves the
   * previously stored GDPR flag unchanged.
   */
  @Override public final void setConsent(Context context, ConsentStatus consent) {
    if (consent == ConsentStatus.ACCEPTED) {
      AerServSdk.setGdprConsentFlag(context, true);
    } else if (consent == ConsentStatus.DECLINED) {
      AerServSdk.setGdprConsentFlag(context, false);
    }
  }
}
