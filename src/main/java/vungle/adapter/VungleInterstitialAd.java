/*
 * Wraps one Vungle placement as a mediation interstitial. configure turns JSON settings into a
 * placement id. load registers this ad's listener with the adapter's shared placement manager and
 * then either reports an ad that is already cached or asks the manager to fetch one. show plays
 * the ad using options from the adapter-wide config. The owned VungleAdListener holds the
 * placement id, the show listener and the event listener. loadRequested links load, isReady and
 * destroy.
 */
package vungle.adapter;

import android.app.Activity;
import android.os.Build;

import com.bribetra.sdk.vungle.VungleMediationAdapter;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.common.exception.AdLoadException;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.listener.InterstitialShowListener;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.network.util.manifest.ManifestEditor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Interstitial backed by one Vungle placement. configure must run before load, show or
 * isReady, since each of them reads settings.placementId.
 */
public final class VungleInterstitialAd
    implements AdListener2
{
  public Activity activity = null;
  public VungleMediationAdapter adapter = null;
  public boolean loadRequested = false;
  public VungleAdConfig settings = null;
  /**
   * One listener per ad, created with it and reused across load and destroy cycles, so listeners
   * set earlier survive a destroy.
   */
  public VungleAdListener listener = new VungleAdListener(this);

  public VungleInterstitialAd(VungleMediationAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void declareManifestEntries()
      throws AdLoadException {
    Activity activity = this.activity;
    // The editor is built from the adapter's network name and the activity stored by setActivity,
    // which destroy resets to null.
    ManifestEditor manifestEditor = new ManifestEditor(this.getAdapter().getNetworkName(), activity);
    manifestEditor.addPermission("android.permission.INTERNET");
    manifestEditor.addPermission("android.permission.ACCESS_NETWORK_STATE");
    // Storage write permission is declared only up to API level 18; on API 19, for example, it is
    // skipped.
    if (Build.VERSION.SDK_INT <= 18) {
      manifestEditor.addPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    }
    HashMap<String, String> map = new HashMap<>();
    map.put("android:configChanges", "keyboardHidden|orientation|screenSize|screenLayout|smallestScreenSize");
    map.put("android:launchMode", "singleTop");
    map.put("android:theme", "@android:style/Theme.NoTitleBar.Fullscreen");
    manifestEditor.addActivity("com.vungle.warren.ui.VungleActivity", map);
    // A new map for each activity, because the previous map was handed to addActivity; this way
    // VungleWebViewActivity gets no theme or hardware-acceleration attribute from the earlier
    // entries.
    map = new HashMap<>();
    map.put("android:configChanges", "keyboardHidden|orientation|screenSize|screenLayout|smallestScreenSize");
    map.put("android:hardwareAccelerated", "true");
    map.put("android:launchMode", "singleTop");
    map.put("android:theme", "@android:style/Theme.Translucent.NoTitleBar");
    manifestEditor.addActivity("com.vungle.warren.ui.VungleFlexViewActivity", map);
    map = new HashMap<>();
    map.put("android:configChanges", "keyboardHidden|orientation|screenSize|screenLayout|smallestScreenSize");
    map.put("android:launchMode", "singleTop");
    manifestEditor.addActivity("com.vungle.warren.ui.VungleWebViewActivity", map);
    manifestEditor.addReceiver("com.vungle.warren.NetworkStateReceiver");
    manifestEditor.apply();
  }

  @Override
  public final AdUnitConfig getConfig() {
    return this.settings;
  }

  @Override
  public final void load() {
    // Set before any ready callback can fire, so isReady can return true from inside onAdReady.
    this.loadRequested = true;
    // Registration comes first so the manager can reach this listener whether or not a fetch is
    // needed.
    this.adapter.placementManager.register(this.listener);
    if (Vungle.canPlayAd(this.settings.placementId)) {
      // An ad for this placement is already cached, so report it as ready right away
      this.listener.onAdReady();
      return;
    }
    this.adapter.placementManager.loadPlacement(this.settings.placementId);
  }

  @Override
  public final void show() {
    // The cast requires the adapter config to be a VunglePlacementSettings, otherwise a
    // ClassCastException is thrown; these flags apply adapter-wide, while the placement id comes
    // from this ad's own settings.
    VunglePlacementSettings placementSettings = (VunglePlacementSettings)this.adapter.getConfig();
    AdConfig adConfig = new AdConfig();
    adConfig.setAutoRotate(placementSettings.autoRotate);
    adConfig.setMuted(placementSettings.muted);
    adConfig.setBackButtonImmediatelyEnabled(placementSettings.backButtonImmediatelyEnabled);
    // Playback results arrive through the listener's playCallback, not through the placement
    // manager registration.
    Vungle.playAd(this.settings.placementId, adConfig, this.listener.playCallback);
  }

  @Override
  public final boolean isReady() {
    // A cached ad alone does not count as ready; load must have been called since the last
    // destroy.
    return this.loadRequested && Vungle.canPlayAd(this.settings.placementId);
  }

  @Override
  public final void destroy() {
    this.activity = null;
    this.loadRequested = false;
    // The same listener instance that load registered is removed, so the manager stops calling
    // back into this ad.
    this.adapter.placementManager.unregister(this.listener);
  }

  @Override
  public final AdNetworkAdapter getAdapter() {
    return this.adapter;
  }

  @Override
  public final void setActivity(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void setShowListener(InterstitialShowListener error) {
    // Stored on the listener, which is the object the SDK calls back into.
    this.listener.error = error;
  }

  @Override
  public final void setAdEventListener(AdEventListener eventListener) {
    this.listener.eventListener = eventListener;
  }

  @Override
  public final boolean handleError(AdLoadError error) {
    // Every load error returns false, so none is handled here.
    return false;
  }

  @Override
  public final void setAdEvent(AdEvent event) {
  }

  @Override
  public final void configure(JSONObject settings)
      throws AdConfigException {
    // Null settings are rejected with an exception carrying the network name, and any earlier
    // settings and placement id stay in place.
    if (settings == null) {
      throw new AdException(this.adapter.getNetworkName());
    }
    this.settings = new VungleAdConfig(settings);
    // The listener keeps its own copy of the placement id, so it must be refreshed whenever
    // configure replaces the settings.
    this.listener.placementId = this.settings.placementId;
  }
}
