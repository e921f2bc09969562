/*
 * Wraps an AdColony interstitial for the mediation layer. configure stores the ad config from JSON
 * and setActivity stores the activity; load needs both, since it starts the network with that
 * activity and passes the config's zone id to the shared interstitialListener. That listener holds
 * the loaded ad, filledAd, which isReady, show and destroy all read, and the listener setters
 * store their targets on it. declareManifestEntries records the network's permissions and activity
 * through a ManifestEditor.
 */
package mediation.adcolony;

import android.app.Activity;

import com.bribetra.sdk.adcolony.AdColonyMediationAdapter;

import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.common.exception.AdLoadException;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.listener.InterstitialShowListener;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.util.manifest.ManifestEditor;
import ads.webview.overlay.ActivityRedirector;
import app.network.sdk.NetworkInterstitial;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Adapter de la source publicitaire AdColony.
 *
 */
public final class AdColonyInterstitialAdapter implements AdListener2 {

	/**
	 * Mediation adapter owning this wrapper; its network name feeds errors and the manifest editor,
	 * and getAdapter returns it.
	 */
	public AdColonyMediationAdapter adcolonyAdapter = null;
	/**
	 * Created once in the constructor and given the activity and network config on each load.
	 */
	public AdColonyStarter starter = null;
	/**
	 * Shared with every setter below and holds filledAd, so it is built in the constructor before
	 * any of them can run.
	 */
	public AdColonyInterstitialListener interstitialListener = null;
	public Activity activity = null;
	/**
	 * Stays null until configure succeeds.
	 */
	public AdColonyAdConfig ad = null;
	
	public AdColonyInterstitialAdapter(AdColonyMediationAdapter adcolonyAdapter) {
		this.starter = new AdColonyStarter();
		this.interstitialListener = new AdColonyInterstitialListener(this);
		this.adcolonyAdapter = adcolonyAdapter;
	}
	
	@Override
	public AdUnitConfig getConfig() {
		return this.ad;
	}

	@Override
	public void configure(JSONObject json) throws AdConfigException {
		// A null json throws at once, so ad is only replaced when input exists; each later call
		// discards the previous config.
		if (json == null)
			throw new AdException(this.adcolonyAdapter.getNetworkName());
		
		this.ad = new AdColonyAdConfig(json);
	}

	@Override
	public void load() {
		// State is set up from the activity given by setActivity; call setActivity before loading.
		this.starter.init(this.activity, this.adcolonyAdapter.adColonyConfig);
		// Needs configure to have run first, since ad is read here; load results go to
		// interstitialListener.
		ActivityRedirector.redirect(this.ad.zoneId, this.interstitialListener, null);
	}
	
	@Override
	public void show() {
		// No null check here, unlike isReady and destroy, so calling show after destroy fails.
		this.interstitialListener.filledAd.cancel();
	}
	
	@Override
	public boolean isReady() {
		NetworkInterstitial controller = this.interstitialListener.filledAd;
		// True only when an ad is held and not already showing; after destroy filledAd is null, so
		// this gives false.
		return controller != null && ! controller.isShowing();
	}

	@Override
	public void destroy() {
		AdColonyInterstitialListener controller = this.interstitialListener;
		NetworkInterstitial l  = controller.filledAd;
		
		if (l != null)
			l.close();
		
		// Cleared even when already null, so destroy can be called more than once and isReady
		// then reports false.
		controller.filledAd = null;
	}

	@Override
	public AdNetworkAdapter getAdapter() {
		return this.adcolonyAdapter;
	}

	@Override
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void setAdEventListener(AdEventListener listener) {
		this.interstitialListener.listener = listener;
	}

	@Override
	public void setShowListener(InterstitialShowListener listener) {
		this.interstitialListener.showListener = listener;
	}

	@Override
	public void setAdEvent(AdEvent event) {
	}
	
	@Override
	public void declareManifestEntries() throws AdLoadException {
		// The activity from setActivity is the context the editor works on.
		Activity activity = this.activity;
		
		ManifestEditor 	   editor = new ManifestEditor(this.getAdapter().getNetworkName(), activity);	
		HashMap<String,String> map = new HashMap<>();
		
		editor.addPermission("android.permission.INTERNET");
		editor.addPermission("android.permission.ACCESS_NETWORK_STATE");
		
		// These two attributes apply only to the single activity declared below.
		map.put("android:configChanges", "keyboardHidden|orientation|screenSize");
		map.put("android:hardwareAccelerated", "true");
		editor.addActivity("com.adcolony.sdk.AdColonyInterstitialActivity", map);
		editor.apply();
	}
	
	@Override
	public boolean handleError(AdLoadError e) {
		// Every error gives false, whatever its kind.
		return false;
	}
}
