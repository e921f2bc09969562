/*
 * Wraps one Chartboost interstitial for the mediation layer. configure stores the placement parsed
 * from JSON; load then initializes the SDK with the adapter's app credentials and caches an ad for
 * that location. isReady needs both the load flag and Chartboost reporting a cached ad. show
 * starts a separate activity and passes it the location, credentials and format as intent extras.
 * Event and show listeners are added to a shared singleton delegate and removed in destroy.
 */
package app.ads.network.chartboost;

import sdk.startup.SdkInitializer;

import android.app.Activity;
import android.content.Intent;

import com.bribetra.sdk.chartboost.ChartboostActivity;
import com.bribetra.sdk.chartboost.ChartboostMediationAdapter;
import com.chartboost.sdk.Chartboost;

import adapter.chartboost.ChartboostBidInfo;
import adapter.chartboost.ChartboostConfig;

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
import app.ads.sdk.model.format.AdFormat;
import app.ads.network.util.WindowStateHelper;
import app.ads.network.util.manifest.ManifestEditor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds one Chartboost interstitial placement: configure must run before load, show or
 * isReady, because all three read config.location.
 */
public final class ChartboostInterstitial implements AdListener2 {
	/**
	 * Used by load, show and declareManifestEntries; destroy resets it to null.
	 */
	public Activity activity = null;
	public ChartboostMediationAdapter adapter = null;
	public ChartboostBidInfo config = null;
	public boolean ready = false;
	/**
	 * Both listener fields are kept so that destroy can remove these same instances from the
	 * shared delegate.
	 */
	public AdEventListener listener = null;
	public InterstitialShowListener showListener = null;

	public ChartboostInterstitial(ChartboostMediationAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void setActivity(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void load() {
		// App credentials come from the adapter settings, while the placement location comes from
		// the JSON parsed in configure.
		ChartboostConfig config = (ChartboostConfig) this.adapter.getConfig();

		SdkInitializer.initialize(this.activity, config.appId, config.appSignature);

		Chartboost.onCreate(this.activity);
		// this.config is the field built in configure, not the local ChartboostConfig declared
		// above, which shadows the name.
		Chartboost.cacheInterstitial(this.config.location);
		Chartboost.onStart(this.activity);
		// Set only after every step above returns, so a throw during setup keeps isReady
		// false.
		this.ready = true;
	}

	@Override
	public final void show() {
		ChartboostConfig config = (ChartboostConfig) this.adapter.getConfig();

		// On passe par ChartboostActivity pour afficher l'interstitiel
		Intent intent = new Intent(activity, ChartboostActivity.class);
		// The launched activity gets everything through these extras: the location from configure,
		// the credentials from the adapter, and the interstitial format key.
		intent.putExtra("location", this.config.location);
		intent.putExtra("appId", config.appId);
		intent.putExtra("appSignature", config.appSignature);
		intent.putExtra("adType", AdFormat.INTERSTITIAL.key);

		WindowStateHelper windowStateHelper = new WindowStateHelper(activity);
		// Window state goes into the intent before startActivity, so the launched activity
		// receives it.
		windowStateHelper.saveWindowState(intent);
		this.activity.startActivity(intent);
	}

	@Override
	public final boolean isReady() {
		// A true flag alone is not enough; Chartboost must also report a cached interstitial for
		// this location.
		return this.ready && Chartboost.hasInterstitial(this.config.location);
	}

	@Override
	public final void destroy() {
		// Undoes the registrations made in setAdEventListener and setShowListener; the activity
		// reference is dropped so it is not retained after destroy.
		SharedChartboostDelegate.getInstance().removeListener(this.listener);
		SharedChartboostDelegate.getInstance().removeShowListener(this.showListener);
		this.activity = null;
	}

	@Override
	public final AdNetworkAdapter getAdapter() {
		return this.adapter;
	}

	@Override
	public final void setAdEvent(AdEvent event) {

	}

	@Override
	public final void setAdEventListener(AdEventListener listener) {
		this.listener = listener;
		// Each call registers on the shared delegate, but the field keeps only the latest
		// listener, so destroy removes only that one.
		SharedChartboostDelegate.getInstance().addListener(listener);
	}

	@Override
	public final void declareManifestEntries() throws AdLoadException {
		// Permissions et activities Chartboost requises dans le manifest
		ManifestEditor manifestEditor = new ManifestEditor(this.getAdapter().getNetworkName(), this.activity);
		manifestEditor.addPermission("android.permission.INTERNET");
		manifestEditor.addPermission("android.permission.ACCESS_NETWORK_STATE");

		Map<String, String> impressionActivityAttrs = new HashMap<>();
		impressionActivityAttrs.put("android:excludeFromRecents", "true");
		impressionActivityAttrs.put("android:hardwareAccelerated", "true");
		// With these configChanges, Android delivers keyboard, orientation and screen-size changes
		// to the activity instead of recreating it.
		impressionActivityAttrs.put("android:configChanges", "keyboardHidden|orientation|screenSize");
		manifestEditor.addActivity("com.chartboost.sdk.CBImpressionActivity", impressionActivityAttrs);

		Map<String, String> chartboostActivityAttrs = new HashMap<>();
		chartboostActivityAttrs.put("android:hardwareAccelerated", "true");
		// The translucent theme lets the activity underneath stay visible.
		chartboostActivityAttrs.put("android:theme", "@android:style/Theme.Translucent");
		chartboostActivityAttrs.put("android:configChanges", "keyboardHidden|orientation|screenSize");
		manifestEditor.addActivity("com.bribetra.sdk.chartboost.ChartboostActivity", chartboostActivityAttrs);

		// Writes the two permissions and two activity declarations gathered above in one step.
		manifestEditor.apply();
	}

	@Override
	public final void setShowListener(InterstitialShowListener showListener) {
		this.showListener = showListener;
		// As with setAdEventListener, repeated calls register every listener but keep only the
		// last one for removal.
		SharedChartboostDelegate.getInstance().addShowListener(showListener);
	}

	@Override
	public final boolean handleError(AdLoadError e) {
		// Returning false passes every load error on unhandled.
		return false;
	}

	@Override
	public final void configure(JSONObject config) throws AdConfigException {
		// On parse le json pour retrouver les paramètres qui nous concernent :
		if (config == null) {
			// A null JSON is rejected with the network name, leaving config unset.
			throw new AdException(this.adapter.getNetworkName());
		}
		this.config = new ChartboostBidInfo(config);
	}

	@Override
	public final AdUnitConfig getConfig() {
		// Null until configure has succeeded.
		return this.config;
	}
}
