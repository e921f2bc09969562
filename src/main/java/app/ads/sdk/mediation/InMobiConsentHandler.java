/*
 * Passes the user's GDPR consent choice to the AerServ SDK for the InMobi network. Accepted sets
 * the flag to true, declined sets it to false, and any other status makes no call. Initialization
 * does nothing, and the handler reports that it needs no consent.
 */
package app.ads.sdk.mediation;

import android.content.Context;

import com.aerserv.sdk.AerServSdk;

import app.ads.network.model.consent.ConsentStatus;
import app.ads.network.mediation.state.ConsentHandler;

public final class InMobiConsentHandler implements ConsentHandler {

  public final String getNetworkName() {
    return "inmobi-pte-ltd";
  }

  public final void onInit(Context context, String propertyId) {
  }

  public final boolean requiresConsent() {
    return false;
  }

  @Override public final void setConsent(Context context, ConsentStatus consent) {
    if (consent == ConsentStatus.ACCEPTED) {
      AerServSdk.setGdprConsentFlag(context, true);
    } else if (consent == ConsentStatus.DECLINED) {
      AerServSdk.setGdprConsentFlag(context, false);
    }
  }
}
