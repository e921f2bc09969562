package ads.admob.banner;

import android.app.Activity;

import com.bribetra.sdk.admob.AdMobMediationAdapter;

import app.ads.sdk.error.exception.AdConfigException;
import app.ads.sdk.error.exception.AdException;
import app.ads.sdk.error.exception.AdLoadException;
import app.ads.sdk.mediation.MediationManager.LoadSession.NetworkLoad;
import app.ads.sdk.mediation.MediationManager.ShowSession.EventForwarder;
import app.ads.sdk.model.error.AdError;
import app.ads.network.mediation.AdBidInfo;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import ad.banner.show.NetworkOrderLoader;
import app.ads.sdk.network.interstitial.InterstitialAdapter;
import app.ads.sdk.network.interstitial.InterstitialEventListener;
import app.ads.sdk.util.manifest.ManifestEditor;
import app.lib.mobileads.client.api.AdFormat;
import app.lib.mobileads.client.api.AdFormatListener;
import app.lib.mobileads.client.api.AdRequest;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * AdMob interstitial adapter: load results go to loadHandler's listener, while open, close and
 * left-application events go to the error listener cast to EventForwarder.
 */
public final class AdMobInterstitial implements InterstitialAdapter {

    // Internal properties
    // ---------------------------------------------------------------------------------------------

    public AdFormat interstitial = null;

    public AdMobMediationAdapter mediationAdapter = null;

    public InterstitialSettings settings = null;

    public AdRequest adRequest = null;

    public Activity activity = null;

    public AdLoadErrorReporter loadHandler = new AdLoadErrorReporter(this);

    public InterstitialEventListener listener = null;

    // Public interface
    // ---------------------------------------------------------------------------------------------

    public AdMobInterstitial(AdMobMediationAdapter mediationAdapter) {
        this.mediationAdapter = mediationAdapter;
    }

    @Override
    public final AdBidInfo getSettings() {
        return this.settings;
    }

    @Override
    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void declareManifestEntries() throws AdLoadException {
        // Declares the permissions, services version meta-data and ad activity the AdMob SDK needs
        // in the host manifest; apply writes them only after all entries are added.
        ManifestEditor manifestEditor =
                new ManifestEditor(getContext().getNetworkName(), activity);

        // Add "uses permission" :
        manifestEditor.addPermission("android.permission.INTERNET");
        manifestEditor.addPermission("android.permission.ACCESS_NETWORK_STATE");

        // Add "meta-data" :
        manifestEditor.addMetaData("com.google.android.gms.version");

        // Add "activity" :
        HashMap<String, String> additionalAttributes = new HashMap<>();
        // Lets the ad activity handle these configuration changes itself instead of being
        // recreated.
        additionalAttributes.put(
                "android:configChanges",
                "keyboard|keyboardHidden|orientation|screenLayout|uiMode|screenSize|smallestScreenSize"
        );
        additionalAttributes.put("android:theme", "@android:style/Theme.Translucent");
        manifestEditor.addActivity("com.google.android.gms.ads.AdActivity", additionalAttributes);

        manifestEditor.apply();
    }

    @Override
    public final NetworkOrderLoader getContext() {
        return mediationAdapter;
    }

    @Override
    public final void setAdEventListener(AdEventListener listener) {
        loadHandler.listener = listener;
    }

    @Override
    public final void setAdErrorListener(InterstitialEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void configure(JSONObject data) throws AdConfigException {
        // Null configuration is rejected before settings are built, so createInterstitial can read
        // settings.appId.
        if (data == null) {
            throw new AdException(mediationAdapter.getNetworkName());
        }
        this.settings = new InterstitialSettings(data);
    }

    @Override
    public final void onEvent(AdEvent event) {

    }

    @Override
    public final boolean handleError(AdError error) {
        return false;
    }

    /**
     * Requires configure and setActivity first; settings and activity are used without null
     * checks.
     */
    @Override
    public final void createInterstitial() {
        this.interstitial = new AdFormat(activity);
        this.interstitial.delegate.setAdUnitId(settings.appId);
        this.interstitial.setListener(adListener);
        this.adRequest = mediationAdapter.getAdMobConfig().buildAdRequest();
        this.interstitial.loadAd(adRequest);
    }

    @Override
    public final void showAd() {
        // Throws if called before createInterstitial or after destroy, since interstitial is then
        // null.
        this.interstitial.delegate.show();
    }

    @Override
    public final boolean isLoaded() {
        return (this.interstitial != null) && (this.interstitial.isReady());
    }

    @Override
    public final void destroy() {
        // Detaching the listener first stops late callbacks from reaching listeners after destroy.
        if (this.interstitial != null) {
            this.interstitial.setListener(null);
        }
        this.interstitial = null;
    }

    public final AdFormatListener adListener = new AdFormatListener() {

        // AdFormatListener overrides
        // -----------------------------------------------------------------------------------------

        @Override
        public final void onAdClosed() {
            // The listener set through setAdErrorListener must be an EventForwarder, or this cast
            // throws.
            if (listener != null) {
                ((EventForwarder) listener).onAdClosed(AdMobInterstitial.this);
            }
        }

        @Override
        public final void onAdFailedToLoad(int error) {
            loadHandler.reportLoadError(error);
        }

        @Override
        public final void onAdLeftApplication() {
            if (listener != null) {
                ((EventForwarder) listener).onAdLeftApplication(AdMobInterstitial.this);
            }
        }

        @Override
        public final void onAdLoaded() {
            // The listener set through setAdEventListener must be a NetworkLoad.LoadListener, or
            // this cast throws.
            if (loadHandler.listener != null) {
                ((NetworkLoad.LoadListener) loadHandler.listener).onAdLoaded();
            }
        }

        @Override
        public final void onAdOpened() {
            if (listener != null) {
                ((EventForwarder) listener).onAdOpened();
            }
        }

    };

}
