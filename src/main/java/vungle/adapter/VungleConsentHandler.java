/*
 * Consent handler that reports a fixed network name and never marks ads as disabled. Each consent
 * change is stored on the adapter's placement manager, which may then load straight away.
 */
package vungle.adapter;

import android.content.Context;

import com.bribetra.sdk.vungle.VungleMediationAdapter;

import app.ads.network.mediation.state.ConsentHandler;
import app.ads.network.model.consent.ConsentStatus;

public final class VungleConsentHandler
    implements ConsentHandler
{
  public VungleMediationAdapter adapter;

  public VungleConsentHandler(VungleMediationAdapter adapter) {
    this.adapter = adapter;
  }

  public final String getNetworkName() {
    return "vungle-inc";
  }

  public final boolean isAdDisabled() {
    return false;
  }

  @Override
  public final void setConsent(Context context, ConsentStatus consentStatus) {
    VunglePlacementManager interstitialAd = this.adapter.placementManager;
    // With no placement manager on the adapter yet, the consent status is not kept anywhere and no
    // load happens.
    if (interstitialAd != null) {
      interstitialAd.consentStatus = consentStatus;
      // Resume a load that was waiting for these settings
      if (interstitialAd.loadRequested) {
        interstitialAd.load();
      }
    }
  }

  public final void onAdStartFailed(Context context, String message) {
  }
}
