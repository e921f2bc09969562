package adapters.unityads;

import android.app.Activity;

import com.bribetra.sdk.unityads.UnityAdsMediationAdapter;
import com.unity3d.ads.UnityAds;

import app.ads.sdk.core.exceptions.AdConfigException;
import app.ads.sdk.core.exceptions.AdException;
import app.ads.sdk.core.exceptions.AdLoadException;
import app.ads.sdk.core.exceptions.AdShowException;
import app.ads.sdk.format.AdFormatRegistry;
import app.ads.network.mediation.AdBidInfo;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdListenerContainer;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.AdRegistry;
import app.ads.sdk.util.ActivityTracker;
import app.ads.sdk.util.manifest.ManifestEditor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class UnityAdsInterstitialAdapter
    implements AdRegistry.AdListener2, UnityAdsInitConfigSource {

  public UnityAdsMediationAdapter adapter = null;
  public Activity        activity = null;
  public AdInfo          config = null;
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
  public void configureManifest() throws AdLoadException {

    ManifestEditor manifestEditor = new ManifestEditor(this.getAdapter().getName(), activity);
    manifestEditor.addPermission("android.permission.INTERNET");
    manifestEditor.addPermission("android.permission.ACCESS_NETWORK_STATE");

    Map<String, String> attrs = new HashMap<>();
    attrs.put("android:configChanges", "fontScale|keyboard|keyboardHidden|locale|mnc|mcc"
        + "|navigation" + "|orientation|screenLayout|screenSize"
        + "|smallestScreenSize" + "|uiMode" + "|touchscreen");
    attrs.put("android:theme", "@android:style/Theme.NoTitleBar.Fullscreen");
    attrs.put("android:hardwareAccelerated", "true");
    manifestEditor.addActivity("com.unity3d.services.ads.adunit.AdUnitActivity", attrs);
    // The same attrs map is reused, so the software activity gets identical attributes except
    // hardware acceleration turned off.
    attrs.put("android:hardwareAccelerated", "false");
    manifestEditor.addActivity("com.unity3d.services.ads.adunit.AdUnitSoftwareActivity", attrs);

    // Nothing reaches the manifest until write runs, so every addition must come before it.
    manifestEditor.write();

  }

  @Override
  public AdBidInfo getConfig() {return config;}

  @Override
  public void onEvent(AdEvent pEvent) {
    
  }

  @Override
  public void initialize() {

    // Set before initialize runs; isReady still also checks the placement, so this alone never
    // reports ready.
    initialized = true;
    adapter.mC2aBa23KjupeHjlBuTqvzeyf.Wpcsr5rwW4ci79kv(listener);
    UnityAdsConfig unityConfig = (UnityAdsConfig) adapter.c();

    // config must already be set by loadConfig, otherwise config.placementId below throws
    // NullPointerException.
    UnityAds.initialize(activity, unityConfig.gameId, adapter.mC2aBa23KjupeHjlBuTqvzeyf);
    // If the placement is already ready, the load is reported at once instead of waiting on a
    // callback.
    if (UnityAds.isReady(config.placementId)) {
      listener.notifyLoaded();
    }
    else {
      // placement not ready yet: wait for it to be loaded
      adapter.mC2aBa23KjupeHjlBuTqvzeyf.Wpcsr5rwW4ci79kv(config.placementId);
    }

  }

  @Override
  public void show() throws AdShowException {
    // Showing on a destroyed activity is refused with AdShowException instead of being passed to
    // UnityAds.show.
    if (ActivityTracker.isActivityDestroyed(activity))
      throw new AdShowException(adapter.f());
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
    adapter.mC2aBa23KjupeHjlBuTqvzeyf.FwmIziMH0aaGK5UQmsh1bn(listener);
  }

  @Override
  public boolean isSupported(AdFormatRegistry.AdFormat pFormat) {
    // Always false, whatever format is asked about.
    return false;
  }

  @Override
  public AdNetworkAdapter getAdapter() {return adapter;}

  @Override
  public void setCallback(AdEventListener pCallback) {listener.callback = pCallback;}

  @Override
  public void setErrorHandler(AdRegistry.AdError2 pCallback) {listener.error = pCallback;}

  @Override
  public void loadConfig(JSONObject pJSON) throws AdConfigException {
    // A null config is rejected with AdException before AdInfo is built.
    if (pJSON == null) throw new AdException(adapter.f());
    config = new AdInfo(pJSON);
    // The listener keeps its own copy of the placement id, so reloading a config updates both.
    listener.placementId = config.placementId;
  }

}
