/*
 * Adapts an Appnext SDK interstitial to the mediation layer's ad listener interface. The mediation
 * side sets the activity, listeners and request parameters, then calls load(). load() builds the
 * SDK interstitial from the adapter's config and this unit's placement and registers four
 * callbacks. Load success and errors flow back through the shared AppNextLoadState, while clicks
 * and closes go to the show listener. show() and isReady() depend on load() having created the
 * interstitial, and destroy() detaches the callbacks and drops it.
 */
package app.ads.network.appnext;

import android.app.Activity;

import com.bribetra.sdk.appnext.AppNextMediationAdapter;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

import ad.banner.show.NetworkOrderLoader.LoadTask;
import app.ads.sdk.network.interstitial.InterstitialEventListener;
import app.ads.network.util.manifest.ManifestEditor;
import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.common.exception.AdLoadException;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.listener.InterstitialShowListener;
import app.ads.network.mediation.listener.AdListener2;
import appnext.mediation.AppNextConfig;
import appnext.mediation.AppNextLoadState;
import appnext.mediation.AppNextSettings;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AppNextInterstitial implements AdListener2 {

    /**
     * Used both for the manifest editor and to build the SDK interstitial, so it must be set
     * before declareManifestEntries() and load().
     */
    public Activity activity = null;
    public AppNextMediationAdapter adapter = null;
    /**
     * Stays null until configure() runs; load() reads its placementId, so configure() must come
     * first.
     */
    public AppNextSettings settings = null;
    public Interstitial interstitial = null;

    /**
     * Shared state that the SDK callbacks update: it holds the loaded flag and its own references
     * to the show and event listeners.
     */
    public AppNextLoadState loadState = new AppNextLoadState(this);
    public InterstitialShowListener listener = null;

    public AppNextInterstitial(AppNextMediationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setShowListener(InterstitialShowListener listener) {
        this.listener = listener;
        // Mirrored into the load state so that it reports to the same show listener as the click,
        // close and open notifications here.
        this.loadState.listener = listener;
    }

    @Override
    public void setAdEventListener(AdEventListener eventListener) {
        this.loadState.eventListener = eventListener;
    }

    @Override
    public void setAdEvent(AdEvent adEvent) {

    }

    @Override
    public AdUnitConfig getConfig() {
        return this.settings;
    }

    @Override
    public AdNetworkAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void configure(JSONObject requestParams) throws AdConfigException {

        // Null parameters stop configuration, with the adapter's network name passed to the
        // exception.
        if (requestParams == null){
            throw new AdException(this.adapter.getNetworkName());
        }

        // Each call replaces any earlier settings.
        this.settings = new AppNextSettings(requestParams);
    }

    @Override
    public void declareManifestEntries() throws AdLoadException {
        //declare permissions and activities
        ManifestEditor editor = new ManifestEditor(this.getAdapter().getNetworkName(), this.activity);
        this.getAdapter().attach(this.activity);
        editor.addPermission("android.permission.INTERNET");
        editor.addPermission("android.permission.ACCESS_NETWORK_STATE");
        editor.addService("com.appnext.base.services.OperationService");
        editor.addService("com.appnext.base.services.ReceiverService");
        editor.addService("com.appnext.core.AdsService");

        // One map serves both activity declarations; the second round of puts writes the same
        // three keys and values, so both activities get identical attributes.
        Map<String, String> attributes = new HashMap<>();
        attributes.put("android:hardwareAccelerated", "true");
        attributes.put("android:configChanges", "keyboardHidden|orientation|screenSize");
        attributes.put("android:theme", "@android:style/Theme.NoTitleBar.Fullscreen");
        editor.addActivity("com.appnext.ads.interstitial.InterstitialActivity", attributes);

        attributes.put("android:hardwareAccelerated", "true");
        attributes.put("android:configChanges", "keyboardHidden|orientation|screenSize");
        attributes.put("android:theme", "@android:style/Theme.NoTitleBar.Fullscreen");
        editor.addActivity("com.appnext.ads.fullscreen.FullscreenActivity", attributes);
        editor.apply();
    }

    @Override
    public void load() {
        // The adapter's config is cast to AppNextConfig; a different type fails here with a
        // ClassCastException.
        AppNextConfig config = (AppNextConfig) this.adapter.getConfig();
        InterstitialConfig interstitialConfig = new InterstitialConfig();
        interstitialConfig.setMute(config.mute);
        interstitialConfig.setAutoPlay(config.autoPlay);
        // creativeConfig must be non-null here, or this line throws.
        interstitialConfig.setCreativeType(config.creativeConfig.creativeType);

        // Each call builds a new interstitial and overwrites the field.
        this.interstitial = new Interstitial(this.activity, this.settings.placementId, interstitialConfig);
        // The callbacks are registered before loadAd() so that any result the SDK reports is
        // delivered here.
        this.interstitial.setOnAdLoadedCallback(this.loadedCallback);
        this.interstitial.setOnAdErrorCallback(this.errorCallback);
        this.interstitial.setOnAdClickedCallback(this.clickedCallback);
        this.interstitial.setOnAdClosedCallback(this.closedCallback);
        this.interstitial.loadAd();
    }

    @Override
    public void show() {
        // onAdOpened fires right after requesting display, not on a confirmation from the network.
        // Calling this before load() throws, since interstitial is still null.
        this.interstitial.showAd();
        // The field is read once, so the null check and the call use the same reference.
        InterstitialShowListener listener = this.listener;
        if (listener != null) {
            ((InterstitialEventListener) listener).onAdOpened();
        }
    }

    @Override
    public boolean handleError(AdLoadError error) {
        // Returns false for every error; no handling happens here.
        return false;
    }

    @Override
    public boolean isReady() {
        // False before load(), after destroy(), and until the SDK reports the ad as loaded.
        return this.interstitial != null && this.interstitial.isAdLoaded();
    }

    @Override
    public void destroy() {
        if (this.interstitial != null) {
            // The callbacks are cleared before the SDK object is destroyed, so late SDK callbacks
            // cannot reach this adapter.
            this.interstitial.setOnAdLoadedCallback(null);
            this.interstitial.setOnAdErrorCallback(null);
            this.interstitial.setOnAdClickedCallback(null);
            this.interstitial.setOnAdClosedCallback(null);
            this.interstitial.destroy();
        }
        // With the field null, isReady() returns false and show() throws until load() runs again.
        this.interstitial = null;
    }

    public OnAdLoaded loadedCallback = new OnAdLoaded() {
        @Override
        public void adLoaded(String s) {
            AppNextLoadState loadState = AppNextInterstitial.this.loadState;
            // The loaded flag is set on the loadState before the event listener is notified, so the
            // listener already sees it as loaded.
            loadState.loaded = true;
            AdEventListener eventListener = loadState.eventListener;
            // The event listener must be a LoadTask; running it signals that loading finished.
            if (eventListener != null) {
                ((LoadTask) eventListener).run();
            }
        }
    };

    public OnAdError errorCallback = new OnAdError() {
        @Override
        public void adError(String s) {
            // The SDK's error message is passed unchanged to the load state, which reports it.
            AppNextInterstitial.this.loadState.reportError(s);
        }
    };

    public OnAdClicked clickedCallback = new OnAdClicked() {
        @Override
        public void adClicked() {
            InterstitialShowListener listener = AppNextInterstitial.this.listener;
            if (listener != null) {
                ((InterstitialEventListener) listener).onAdLeftApplication(AppNextInterstitial.this);
            }
        }
    };

    public OnAdClosed closedCallback = new OnAdClosed() {
        @Override
        public void onAdClosed() {
            InterstitialShowListener listener = AppNextInterstitial.this.listener;
            if (listener != null) {
                ((InterstitialEventListener) listener).onAdClosed(AppNextInterstitial.this);
            }
        }
    };
}
