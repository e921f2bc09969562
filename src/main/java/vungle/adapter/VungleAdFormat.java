package vungle.adapter;

import android.content.Context;

import com.bribetra.sdk.vungle.VungleMediationAdapter;

import app.ads.network.mediation.network.AdFormat;
import app.ads.network.model.settings.PlacementSettings;

public final class VungleAdFormat
    implements AdFormat
{
  public VungleMediationAdapter adapter;

  public VungleAdFormat(VungleMediationAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final String getNetworkName() {
    return "vungle-inc";
  }

  @Override
  public final boolean isAdDisabled() {
    return false;
  }

  @Override
  public final void onAdLoaded(Context context, PlacementSettings placementSettings) {
    // The resource may be null, and then these settings are dropped.
    InterstitialResource interstitialAd = this.adapter.Wpcsr5rwW4ci79kv;
    if (interstitialAd != null) {
      interstitialAd.placementSettings = placementSettings;
      // Resume a load that was waiting for these settings
      if (interstitialAd.loadRequested) {
        interstitialAd.load();
      }
    }
  }

  @Override
  public final void onAdStartFailed(Context context, String message) {
  }
}
