package app.ads.network.appnext;

import android.app.Activity;

import com.bribetra.sdk.appnext.AppNextMediationAdapter;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

import app.ads.network.controller.AdController.Loading.Request;
import app.ads.network.controller.AdController.Session.InterstitialCallbacks;
import app.ads.network.core.manifest.ManifestEditor;
import app.ads.network.error.adapter.AdConfigException;
import app.ads.network.error.adapter.AdException;
import app.ads.network.error.adapter.AdLoadException;
import app.ads.network.mediation.AdBidInfo;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.interstitial.InterstitialAd;
import app.ads.network.mediation.interstitial.InterstitialAdListener;
import app.ads.network.model.error.LoadError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class SimpleMarker implements InterstitialAd {

    public Activity activity = null;
    public AppNextMediationAdapter adapter = null;
    public AppNextSettings settings = null;
    public Interstitial interstitial = null;

    public Bridge bridge = new Bridge(this);
    public InterstitialAdListener listener = null;

    public SimpleMarker(AppNextMediationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
        this.bridge.listener = listener;
    }

    @Override
    public void setEventListener(AdEventListener eventListener) {
        this.bridge.eventListener = eventListener;
    }

    @Override
    public void onEvent(AdEvent adEvent) {

    }

    @Override
    public AdBidInfo getSettings() {
        return this.settings;
    }

    @Override
    public AdNetworkAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void configure(JSONObject requestParams) throws AdConfigException {

        // A null configuration is rejected before settings is replaced, so earlier settings stay
        // as they were.
        if (requestParams == null){
            throw new AdException(this.adapter.f());
        }

        this.settings = new AppNextSettings(requestParams);
    }

    @Override
    public void declareManifestEntries() throws AdLoadException {
        //declare permissions and activities
        ManifestEditor editor = new ManifestEditor(this.getAdapter().f(), this.activity);
        // The activity must be set before this, as both the editor and this call use it.
        this.getAdapter().b(this.activity);
        editor.addPermission("android.permission.INTERNET");
        editor.addPermission("android.permission.ACCESS_NETWORK_STATE");
        editor.addService("com.appnext.base.services.OperationService");
        editor.addService("com.appnext.base.services.ReceiverService");
        editor.addService("com.appnext.core.AdsService");

        Map<String, String> attributes = new HashMap<>();
        attributes.put("android:hardwareAccelerated", "true");
        attributes.put("android:configChanges", "keyboardHidden|orientation|screenSize");
        attributes.put("android:theme", "@android:style/Theme.NoTitleBar.Fullscreen");
        editor.addActivity("com.appnext.ads.interstitial.InterstitialActivity", attributes);

        // The same map is reused, so these puts overwrite the values already set for the
        // interstitial activity with identical ones; the fullscreen activity gets the same three
        // attributes.
        attributes.put("android:hardwareAccelerated", "true");
        attributes.put("android:configChanges", "keyboardHidden|orientation|screenSize");
        attributes.put("android:theme", "@android:style/Theme.NoTitleBar.Fullscreen");
        editor.addActivity("com.appnext.ads.fullscreen.FullscreenActivity", attributes);
        editor.save();
    }

    @Override
    public void loadAd() {
        // The adapter's config is cast to AdConfig; a different type fails here with a
        // ClassCastException.
        AdConfig config = (AdConfig) this.adapter.c();
        InterstitialConfig interstitialConfig = new InterstitialConfig();
        interstitialConfig.setMute(config.mute);
        interstitialConfig.setAutoPlay(config.autoPlay);
        interstitialConfig.setCreativeType(config.creative.type);

        // Requires configure() to have run first; otherwise settings is null and this throws. Each
        // call replaces the previous Interstitial without destroying it.
        this.interstitial = new Interstitial(this.activity, this.settings.placementId, interstitialConfig);
        // Callbacks are registered before loadAd() so a load result reported right away is not
        // missed.
        this.interstitial.setOnAdLoadedCallback(this.loadedCallback);
        this.interstitial.setOnAdErrorCallback(this.errorCallback);
        this.interstitial.setOnAdClickedCallback(this.clickedCallback);
        this.interstitial.setOnAdClosedCallback(this.closedCallback);
        this.interstitial.loadAd();
    }

    @Override
    public void showAd() {
        // onShown fires right after requesting display, not on a confirmation from the network.
        // Calling this before loadAd() throws, since interstitial is still null.
        this.interstitial.showAd();
        InterstitialAdListener listener = this.listener;
        if (listener != null) {
            ((InterstitialCallbacks) listener).onShown();
        }
    }

    @Override
    public boolean handleError(LoadError error) {
        // Errors are never handled here; false leaves them to the caller.
        return false;
    }

    @Override
    public boolean isAdLoaded() {
        return this.interstitial != null && this.interstitial.isAdLoaded();
    }

    @Override
    public void destroyAd() {
        if (this.interstitial != null) {
            // Callbacks are cleared before destroy() so no late event reaches the listener after
            // teardown. Safe to call repeatedly: it does nothing while interstitial is null.
            this.interstitial.setOnAdLoadedCallback(null);
            this.interstitial.setOnAdErrorCallback(null);
            this.interstitial.setOnAdClickedCallback(null);
            this.interstitial.setOnAdClosedCallback(null);
            this.interstitial.destroy();
        }
        this.interstitial = null;
    }

    public OnAdLoaded loadedCallback = new OnAdLoaded() {
        @Override
        public void adLoaded(String s) {
            Bridge bridge = SimpleMarker.this.bridge;
            // The loaded flag is set on the bridge before the event listener is notified, so the
            // listener already sees it as loaded.
            bridge.loaded = true;
            AdEventListener eventListener = bridge.eventListener;
            if (eventListener != null) {
                ((Request.EventCallbacks) eventListener).onLoaded();
            }
        }
    };

    public OnAdError errorCallback = new OnAdError() {
        @Override
        public void adError(String s) {
            SimpleMarker.this.bridge.onError(s);
        }
    };

    public OnAdClicked clickedCallback = new OnAdClicked() {
        @Override
        public void adClicked() {
            InterstitialAdListener listener = SimpleMarker.this.listener;
            if (listener != null) {
                ((InterstitialCallbacks) listener).onClicked(SimpleMarker.this);
            }
        }
    };

    public OnAdClosed closedCallback = new OnAdClosed() {
        @Override
        public void onAdClosed() {
            InterstitialAdListener listener = SimpleMarker.this.listener;
            if (listener != null) {
                ((InterstitialCallbacks) listener).onClosed(SimpleMarker.this);
            }
        }
    };
}
