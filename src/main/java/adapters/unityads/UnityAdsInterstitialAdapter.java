package adapters.unityads;

import android.app.Activity;

import com.bribetra.sdk.unityads.UnityAdsMediationAdapter;
import com.unity3d.ads.UnityAds;

import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.common.exception.AdLoadException;
import app.ads.sdk.error.adapter.AdapterShowException;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdListenerContainer;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.listener.InterstitialShowListener;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.core.SdkContext;
import app.ads.network.util.manifest.ManifestEditor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class UnityAdsInterstitialAdapter
    implements AdListener2, UnityAdsInitConfigSource {

  public UnityAdsMediationAdapter adapter = null;
  public Activity        activity = null;
  public UnityAdsAdConfig          config = null;
  public boolean         initialized = false;
  public boolean         destroyed = false;
  public AdListenerContainer listener = new AdListenerContainer(this);

  public UnityAdsInterstitialAdapter(UnityAdsMediationAdapter pAdapter) {
    adapter = pAdapter;
  }

  @Override
  public void setActivity(final Activity pActivity) {
    activity = pActivity;
  }

  // Declares the permissions and Unity Ads activities this network needs in the manifest
  @Override
  public void declareManifestEntries() throws AdLoadException {

    ManifestEditor manifestEditor = new ManifestEditor(this.getAdapter().getNetworkName(), activity);
    manifestEditor.addPermission("android.permission.INTERNET");
    manifestEditor.addPermission("android.permission.ACCESS_NETWORK_STATE");

    Map<String, String> attrs = new HashMap<>();
    attrs.put("android:configChanges", "fontScale|keyboard|keyboardHidden|locale|mnc|mcc"
        + "|navigation" + "|orientation|screenLayout|screenSize"
        + "|smallestScreenSize" + "|uiMode" + "|touchscreen");
    attrs.put("android:theme", "@android:style/Theme.NoTitleBar.Fullscreen");
    attrs.put("android:hardwareAccelerated", "true");
    manifestEditor.addActivity("com.unity3d.services.ads.adunit.AdUnitActivity", attrs);
    // A copy of attrs is taken, so the software activity gets identical attributes except
    // hardware acceleration turned off.
    attrs = new HashMap<>(attrs);
    attrs.put("android:hardwareAccelerated", "false");
    manifestEditor.addActivity("com.unity3d.services.ads.adunit.AdUnitSoftwareActivity", attrs);

    // Nothing is checked until apply runs, so every addition must come before it.
    manifestEditor.apply();

  }

  @Override
  public AdUnitConfig getConfig() {return config;}

  @Override
  public void setAdEvent(AdEvent pEvent) {
    
  }

  @Override
  public void load() {

    // Set before initialize runs; isReady still also checks the placement, so this alone never
    // reports ready.
    initialized = true;
    adapter.listenerAdapter.addListener(listener);
    UnityAdsConfig unityConfig = (UnityAdsConfig) adapter.getConfig();

    // config must already be set by configure, otherwise config.placementId below throws
    // NullPointerException.
    UnityAds.initialize(activity, unityConfig.gameId, adapter.listenerAdapter);
    // If the placement is already ready, the load is reported at once instead of waiting on a
    // callback.
    if (UnityAds.isReady(config.placementId)) {
      listener.notifyLoaded();
    }
    else {
      // placement not ready yet: wait for it to be loaded
      adapter.listenerAdapter.checkPlacementState(config.placementId);
    }

  }

  @Override
  public void show() throws AdapterShowException {
    // Showing on a destroyed activity is refused with AdapterShowException instead of being passed to
    // UnityAds.show.
    if (SdkContext.isActivityDestroyed(activity))
      throw new AdapterShowException(adapter.getNetworkName());
    UnityAds.show(activity, config.placementId);
  }

  @Override
  public boolean isReady() {
    return initialized && UnityAds.isReady(config.placementId);
  }

  @Override
  public void destroy() {
    destroyed = true;
    // Only flags the adapter and detaches the listener; no Unity Ads call is made here.
    adapter.listenerAdapter.removeListener(listener);
  }

  @Override
  public boolean handleError(AdLoadError pFormat) {
    // Always false, whatever error is asked about.
    return false;
  }

  @Override
  public AdNetworkAdapter getAdapter() {return adapter;}

  @Override
  public void setAdEventListener(AdEventListener pCallback) {listener.callback = pCallback;}

  @Override
  public void setShowListener(InterstitialShowListener pCallback) {listener.listener = pCallback;}

  @Override
  public void configure(JSONObject pJSON) throws AdConfigException {
    // A null config is rejected with AdException before UnityAdsAdConfig is built.
    if (pJSON == null) throw new AdException(adapter.getNetworkName());
    config = new UnityAdsAdConfig(pJSON);
    // The listener keeps its own copy of the placement id, so reloading a config updates both.
    listener.placementId = config.placementId;
  }

}
