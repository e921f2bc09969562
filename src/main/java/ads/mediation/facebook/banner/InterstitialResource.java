package ads.mediation.facebook.banner;

import android.app.Activity;

import com.bribetra.sdk.facebook.FacebookMediationAdapter;
import com.facebook.ads.UX6MPcZKbE4D;
import com.facebook.ads.YFYwrfVGjpRChMz;
import com.facebook.ads.hCtzXGaOigqhCnyPKHB;
import com.facebook.ads.InterstitialAdListener;

import ad.banner.show.AdErrorListener;
import ad.banner.show.NetworkOrderLoader;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.listener.InterstitialShowListener;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.sdk.network.interstitial.InterstitialEventListener;
import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.common.exception.AdLoadException;
import app.ads.network.util.manifest.ManifestEditor;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The interstitial ad entity
 */
public final class InterstitialResource implements AdListener2 {

    public Activity activity = null;
    public FacebookMediationAdapter adapter = null;
    public FacebookConfig config = null;
    public hCtzXGaOigqhCnyPKHB interstitialAd = null;
    /**
     * Set on the first successful load and never reset here, so later errors, even from a new
     * load, are routed as display errors.
     */
    public boolean loaded = false;
    /**
     * Holds the load listener and turns network errors into AdLoadError tied to this resource.
     */
    public ListenerBridge listenerBridge = new ListenerBridge(this);
    public InterstitialShowListener listener = null;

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
    public final void declareManifestEntries() throws AdLoadException {
        final Activity activity = this.activity;
        // Entries are only staged on the editor until apply at the end; the activity from
        // setActivity must already be set.
        final ManifestEditor manifestEditor = new ManifestEditor(this.getAdapter().getNetworkName(), activity);

        // Facebook requires the following permission:
        manifestEditor.addPermission("android.permission.INTERNET");
        // Facebook requires the following permission:
        manifestEditor.addPermission("android.permission.ACCESS_NETWORK_STATE");

        // Facebook requires: android:configChanges="keyboardHidden|orientation|screenSize"
        HashMap<String, String> activityAttrList = new HashMap<String, String>();
        activityAttrList.put("android:configChanges", "keyboardHidden|orientation|screenSize");
        manifestEditor.addActivity("com.facebook.ads.AudienceNetworkActivity", activityAttrList);

        manifestEditor.apply();
    }

    @Override
    public final AdUnitConfig getConfig() {
        return config;
    }

    @Override
    public final void load() {
        // Requires setActivity and configure first, or this fails on a null activity or config.
        // Each call creates a new ad without destroying the previous one.
        this.interstitialAd = new hCtzXGaOigqhCnyPKHB(this.activity, this.config.placementId);
        // The listener is attached before loading so the load result cannot be missed.
        this.interstitialAd.mC2aBa23KjupeHjlBuTqvzeyf.mC2aBa23KjupeHjlBuTqvzeyf = this.adListener;
        this.interstitialAd.FwmIziMH0aaGK5UQmsh1bn();
    }

    @Override
    public final void show() {
        // Only valid after load, since interstitialAd is null before it and after destroy.
        interstitialAd.mC2aBa23KjupeHjlBuTqvzeyf();
    }

    @Override
    public final boolean isReady() {
        // False before load and after destroy, because both leave the ad null.
        return interstitialAd != null && interstitialAd.Wpcsr5rwW4ci79kv();
    }

    @Override
    public final void destroy() {
        if (interstitialAd != null) {
            interstitialAd.mC2aBa23KjupeHjlBuTqvzeyf.TD6grT2cw3tqxeMm();
        }
        // Clearing the reference makes isReady report false until the next load.
        interstitialAd = null;
    }

    @Override
    public final AdNetworkAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public final void setAdEventListener(AdEventListener listener) {
        // Load results go through the bridge, while display events use the separate interstitial
        // listener.
        this.listenerBridge.listener = listener;
    }

    @Override
    public final void setShowListener(InterstitialShowListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean handleError(AdLoadError error) {
        return false;
    }

    @Override
    public final void configure(JSONObject json) throws AdConfigException {
        // A null config is rejected before any parsing.
        if (json == null) {
            throw new AdException(this.adapter.getNetworkName());
        }
        this.config = new FacebookConfig(json);
    }

    @Override
    public final void setAdEvent(AdEvent e) {
    }

    public InterstitialAdListener adListener = new InterstitialAdListener() {

        @Override
        public final void onError(UX6MPcZKbE4D ad, YFYwrfVGjpRChMz error) {
            // Before the first load, errors are reported as load failures; after it, as display
            // failures. With no listener set, the error is dropped.
            if (!loaded) {
                // Failure while loading goes to the load listener
                AdLoadError errorInfo = listenerBridge.convertError(error);
                AdEventListener eventListener = listenerBridge.listener;
                if (eventListener != null) {
                    ((AdErrorListener) eventListener).onError(errorInfo);
                }
            } else {
                if (listener != null) {
                    AdLoadError errorInfo = listenerBridge.convertError(error);
                    ((InterstitialEventListener) listener).onAdFailedToShow(InterstitialResource.this, errorInfo);
                }
            }
        }

        @Override
        public final void onAdLoaded(UX6MPcZKbE4D ad) {
            // Set before notifying, so any error raised after this point goes to the display
            // listener.
            loaded = true;
            AdEventListener eventListener = listenerBridge.listener;
            if (eventListener != null) {
                ((NetworkOrderLoader.LoadTask) eventListener).run();
            }
        }

        @Override
        public final void onAdClicked(UX6MPcZKbE4D ad) {
            if (listener != null) {
                ((InterstitialEventListener) listener).onAdLeftApplication(InterstitialResource.this);
            }
        }

        @Override
        public final void onLoggingImpression(UX6MPcZKbE4D ad) {
        }

        @Override
        public final void onInterstitialDisplayed(UX6MPcZKbE4D ad) {
            if (listener != null) {
                ((InterstitialEventListener) listener).onAdOpened();
            }
        }

        @Override
        public final void onInterstitialDismissed(UX6MPcZKbE4D ad) {
            if (listener != null) {
                ((InterstitialEventListener) listener).onAdClosed(InterstitialResource.this);
            }
        }
    };
}
