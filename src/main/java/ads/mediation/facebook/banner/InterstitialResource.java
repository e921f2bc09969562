package ads.mediation.facebook.banner;

import android.app.Activity;

import com.bribetra.sdk.facebook.FacebookMediationAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.ads.network.mediation.AdBidInfo;
import ads.mediation.facebook.core.AdErrorInfo;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdNetworkAdapter;
import ads.mediation.facebook.core.network.AdResource;
import ads.mediation.facebook.core.network.InterstitialEventListener;
import ads.mediation.facebook.exception.network.AdConfigException;
import ads.mediation.facebook.exception.network.AdException;
import ads.mediation.facebook.exception.network.AdLoadException;
import ads.mediation.facebook.model.format.AdFormat;
import ads.mediation.facebook.util.manifest.ManifestEditor;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The interstitial ad entity
 */
public final class InterstitialResource implements AdResource {

    public Activity activity = null;
    public FacebookMediationAdapter adapter = null;
    public FacebookConfig config = null;
    public InterstitialAd interstitialAd = null;
    /**
     * Set on the first successful load and never reset here, so later errors, even from a new
     * loadAd, are routed as display errors.
     */
    public boolean loaded = false;
    /**
     * Holds the load listener and turns network errors into AdErrorInfo tied to this resource.
     */
    public ListenerBridge listenerBridge = new ListenerBridge(this);
    public InterstitialEventListener listener = null;

    /**
     * Public constructor
     */
    public InterstitialResource(FacebookMediationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void registerManifestEntries() throws AdLoadException {
        final Activity activity = this.activity;
        // Entries are only staged on the editor until commit at the end; the activity from
        // setActivity must already be set.
        final ManifestEditor manifestEditor = new ManifestEditor(this.getAdapter().getName(), activity);

        // Facebook requires the following permission:
        manifestEditor.addPermission("android.permission.INTERNET");
        // Facebook requires the following permission:
        manifestEditor.addPermission("android.permission.ACCESS_NETWORK_STATE");

        // Facebook requires: android:configChanges="keyboardHidden|orientation|screenSize"
        HashMap<String, String> activityAttrList = new HashMap<String, String>();
        activityAttrList.put("android:configChanges", "keyboardHidden|orientation|screenSize");
        manifestEditor.addActivity("com.facebook.ads.AudienceNetworkActivity", activityAttrList);

        manifestEditor.commit();
    }

    @Override
    public final AdBidInfo getConfig() {
        return config;
    }

    @Override
    public final void loadAd() {
        // Requires setActivity and loadConfig first, or this fails on a null activity or config.
        // Each call creates a new ad without destroying the previous one.
        this.interstitialAd = new InterstitialAd(this.activity, this.config.placementId);
        // The listener is attached before loading so the load result cannot be missed.
        this.interstitialAd.setAdListener(this.adListener);
        this.interstitialAd.loadAd();
    }

    @Override
    public final void showAd() {
        // Only valid after loadAd, since interstitialAd is null before it and after destroyAd.
        interstitialAd.show();
    }

    @Override
    public final boolean isAdLoaded() {
        // False before loadAd and after destroyAd, because both leave the ad null.
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    @Override
    public final void destroyAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Clearing the reference makes isAdLoaded report false until the next loadAd.
        interstitialAd = null;
    }

    @Override
    public final AdNetworkAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public final void setListener(AdEventListener listener) {
        // Load results go through the bridge, while display events use the separate interstitial
        // listener.
        this.listenerBridge.listener = listener;
    }

    @Override
    public final void setInterstitialListener(InterstitialEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean supportsFormat(AdFormat format) {
        return false;
    }

    @Override
    public final void loadConfig(JSONObject json) throws AdConfigException {
        // A null config is rejected before any parsing.
        if (json == null) {
            throw new AdException(this.adapter.getName());
        }
        this.config = new FacebookConfig(json);
    }

    @Override
    public final void setRequestParams(AdEvent e) {
    }

    public InterstitialAdListener adListener = new InterstitialAdListener() {

        @Override
        public final void onError(Ad ad, AdError error) {
            // Before the first load, errors are reported as load failures; after it, as display
            // failures. With no listener set, the error is dropped.
            if (!loaded) {
                // Failure while loading goes to the load listener
                AdErrorInfo errorInfo = listenerBridge.convertError(error);
                AdEventListener eventListener = listenerBridge.listener;
                if (eventListener != null) {
                    eventListener.onError(errorInfo);
                }
            } else {
                if (listener != null) {
                    AdErrorInfo errorInfo = listenerBridge.convertError(error);
                    listener.onError(InterstitialResource.this, errorInfo);
                }
            }
        }

        @Override
        public final void onAdLoaded(Ad ad) {
            // Set before notifying, so any error raised after this point goes to the display
            // listener.
            loaded = true;
            AdEventListener eventListener = listenerBridge.listener;
            if (eventListener != null) {
                eventListener.onLoaded();
            }
        }

        @Override
        public final void onAdClicked(Ad ad) {
            if (listener != null) {
                listener.onAdClicked(InterstitialResource.this);
            }
        }

        @Override
        public final void onLoggingImpression(Ad ad) {
        }

        @Override
        public final void onInterstitialDisplayed(Ad ad) {
            if (listener != null) {
                listener.onDisplayed();
            }
        }

        @Override
        public final void onInterstitialDismissed(Ad ad) {
            if (listener != null) {
                listener.onDismissed(InterstitialResource.this);
            }
        }
    };
}
