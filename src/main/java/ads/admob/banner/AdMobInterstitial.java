/*
 * Wraps an AdMob InterstitialAd behind the mediation interface AdListener2. Callers set the
 * activity and listeners, then call configure, load, isReady/show and finally destroy. configure
 * turns JSON into settings. load builds a fresh ad from the activity, the configured unit id and a
 * request from the mediation adapter's shared AdMob config. SDK callbacks arrive on adListener:
 * load outcomes go through errorReporter, and show-time events go to the show listener.
 */
package ads.admob.banner;

import android.app.Activity;

import com.bribetra.sdk.admob.AdMobMediationAdapter;

import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.common.exception.AdLoadException;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.listener.InterstitialShowListener;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import ad.banner.show.NetworkOrderLoader;
import app.ads.sdk.network.interstitial.InterstitialEventListener;
import app.ads.network.util.manifest.ManifestEditor;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * AdMob interstitial adapter: load results go to errorReporter's listener, while open, close and
 * left-application events go to the error listener cast to InterstitialEventListener.
 */
public final class AdMobInterstitial implements AdListener2 {

    // Internal properties
    // ---------------------------------------------------------------------------------------------

    public InterstitialAd interstitial = null;

    /**
     * Supplies the network name and the shared AdMob config that each load uses to build its
     * request.
     */
    public AdMobMediationAdapter mediationAdapter = null;

    /**
     * Null until configure succeeds; load reads adUnitId from it.
     */
    public AdMobAdConfig settings = null;

    /**
     * Request of the most recent load, rebuilt on every load.
     */
    public AdRequest adRequest = null;

    /**
     * Serves as the context for both the InterstitialAd and the ManifestEditor, so it must be set
     * before load or declareManifestEntries.
     */
    public Activity activity = null;

    /**
     * Created eagerly with this adapter so that setAdEventListener can store a listener on it at
     * any time.
     */
    public AdLoadErrorReporter errorReporter = new AdLoadErrorReporter(this);

    /**
     * Null means open, close and left-application events are dropped.
     */
    public InterstitialShowListener listener = null;

    // Public interface
    // ---------------------------------------------------------------------------------------------

    public AdMobInterstitial(AdMobMediationAdapter mediationAdapter) {
        this.mediationAdapter = mediationAdapter;
    }

    @Override
    public final AdUnitConfig getConfig() {
        return this.settings;
    }

    @Override
    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void declareManifestEntries() throws AdLoadException {
        // Entries are keyed by the adapter's network name.
        ManifestEditor manifestEditor =
                new ManifestEditor(getAdapter().getNetworkName(), activity);

        // Add "uses permission" :
        manifestEditor.addPermission("android.permission.INTERNET");
        // The ad SDK needs network access and network state to request ads.
        manifestEditor.addPermission("android.permission.ACCESS_NETWORK_STATE");

        // Add "meta-data" :
        manifestEditor.addMetaData("com.google.android.gms.version");

        // Add "activity" :
        HashMap<String, String> additionalAttributes = new HashMap<>();
        // Declaring these config changes keeps Android from recreating AdActivity on rotation,
        // keyboard or screen-size changes.
        additionalAttributes.put(
                "android:configChanges",
                "keyboard|keyboardHidden|orientation|screenLayout|uiMode|screenSize|smallestScreenSize"
        );
        // The translucent theme lets the ad activity draw over the app.
        additionalAttributes.put("android:theme", "@android:style/Theme.Translucent");
        manifestEditor.addActivity("com.google.android.gms.ads.AdActivity", additionalAttributes);

        // The permissions, meta-data and activity above are only collected until apply writes
        // them.
        manifestEditor.apply();
    }

    @Override
    public final AdNetworkAdapter getAdapter() {
        return mediationAdapter;
    }

    @Override
    public final void setAdEventListener(AdEventListener listener) {
        // Stored on the reporter rather than here, so that reportLoadError and onAdLoaded reach
        // the same listener.
        errorReporter.listener = listener;
    }

    @Override
    public final void setShowListener(InterstitialShowListener listener) {
        this.listener = listener;
    }

    @Override
    public final void configure(JSONObject data) throws AdConfigException {
        // Null configuration is rejected before settings are built, so load can read
        // settings.adUnitId.
        if (data == null) {
            // A failed configure leaves settings as they were, which is null on the first call.
            throw new AdException(mediationAdapter.getNetworkName());
        }
        this.settings = new AdMobAdConfig(data);
    }

    /**
     * Ad events are ignored by this adapter.
     */
    @Override
    public final void setAdEvent(AdEvent event) {

    }

    @Override
    public final boolean handleError(AdLoadError error) {
        // Reports every load error as not handled here.
        return false;
    }

    @Override
    public final void load() {
        // Each load makes a new InterstitialAd, so activity and configure must come first or this
        // dereferences null.
        this.interstitial = new InterstitialAd(activity);
        this.interstitial.setAdUnitId(settings.adUnitId);
        this.interstitial.setAdListener(adListener);
        // The request comes from the adapter's shared AdMob config, not from this ad's settings.
        this.adRequest = mediationAdapter.getAdMobConfig().buildAdRequest();
        this.interstitial.loadAd(adRequest);
    }

    @Override
    public final void show() {
        // Throws if called before load or after destroy, since interstitial is then
        // null.
        this.interstitial.show();
    }

    @Override
    public final boolean isReady() {
        // False before load, while loading, and after destroy.
        return (this.interstitial != null) && (this.interstitial.isLoaded());
    }

    @Override
    public final void destroy() {
        // Detaching adListener stops callbacks from the discarded ad from reaching this adapter's
        // listeners.
        if (this.interstitial != null) {
            this.interstitial.setAdListener(null);
        }
        this.interstitial = null;
    }

    /**
     * Turns AdMob SDK callbacks into mediation events for this adapter.
     */
    public final AdListener adListener = new AdListener() {

        // AdListener overrides
        // -----------------------------------------------------------------------------------------

        @Override
        public final void onAdClosed() {
            // The listener set through setShowListener must be an InterstitialEventListener, or this cast
            // throws.
            if (listener != null) {
                ((InterstitialEventListener) listener).onAdClosed(AdMobInterstitial.this);
            }
        }

        // The raw SDK error code is passed through unchanged.
        @Override
        public final void onAdFailedToLoad(int error) {
            errorReporter.reportLoadError(error);
        }

        @Override
        public final void onAdLeftApplication() {
            if (listener != null) {
                ((InterstitialEventListener) listener).onAdLeftApplication(AdMobInterstitial.this);
            }
        }

        // A successful load is signaled by running the ad event listener as a LoadTask; any other
        // listener type makes this cast throw.
        @Override
        public final void onAdLoaded() {
            if (errorReporter.listener != null) {
                ((NetworkOrderLoader.LoadTask) errorReporter.listener).run();
            }
        }

        // Unlike close and left-application, the open event carries no adapter reference.
        @Override
        public final void onAdOpened() {
            if (listener != null) {
                ((InterstitialEventListener) listener).onAdOpened();
            }
        }

    };

}
