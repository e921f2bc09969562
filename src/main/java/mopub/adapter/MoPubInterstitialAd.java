/*
 * Wraps a MoPub interstitial as a mediation ad unit: configure parses JSON into MoPubAdConfig,
 * load asks the adapter's view factory for an interstitial bound to the ad unit id and to the
 * anonymous SDK listener, and show displays it. That listener routes callbacks by the loaded flag.
 * Before a load succeeds, results go to the event listener kept in errorMapper. Afterwards,
 * failures and lifecycle events go to the show listener. The activity and configuration must be
 * set before load, and destroy hands the ad unit back to the factory.
 */
package mopub.adapter;

import android.app.Activity;

import com.bribetra.sdk.mopub.MoPubMediationAdapter;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import app.ads.network.util.manifest.ManifestEditor;
import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.common.exception.AdLoadException;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.listener.InterstitialShowListener;
import app.ads.network.mediation.listener.AdListener2;
import ad.banner.show.AdErrorListener;
import app.ads.sdk.network.interstitial.InterstitialEventListener;
import ad.banner.show.NetworkOrderLoader;
import app.common.util.text.StringUtils;

import java.util.HashMap;

import org.json.JSONObject;

public final class MoPubInterstitialAd implements AdListener2 {

    /**
     * Supplies the network name for the manifest editor and exceptions, and the viewFactory that
     * load and destroy both use.
     */
    public MoPubMediationAdapter mediationAdapter = null;
    /**
     * Serves both as the manifest editor's context and as the host passed to newInterstitial, so
     * setActivity must run before declareManifestEntries and load.
     */
    public Activity activity = null;

    public MoPubInterstitialAd(MoPubMediationAdapter mediationAdapter) {
        this.mediationAdapter = mediationAdapter;
    }

    @Override
    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void declareManifestEntries() throws AdLoadException {
        ManifestEditor manifestEditor = new ManifestEditor(this.getAdapter().getNetworkName(), this.activity);

        // Permissions
        manifestEditor.addPermission(android.Manifest.permission.INTERNET);

        // Activities
        java.util.HashMap<String, String> attributes = new java.util.HashMap<String, String>();
        // The consent dialog activity gets its own map, built and added here.
        attributes.put("android:configChanges", "keyboardHidden|orientation|screenSize");
        manifestEditor.addActivity("com.mopub.common.privacy.ConsentDialogActivity", attributes);
        attributes = new java.util.HashMap<String, String>();
        attributes.put("android:configChanges", "keyboardHidden|orientation|screenSize");
        // Each getActivityEntry call receives the current map and returns the map used for the next
        // entry, so the order of these calls decides which attributes each activity is given.
        attributes = StringUtils.getActivityEntry(manifestEditor, "com.mopub.mobileads.MoPubActivity", attributes, "android:configChanges", "keyboardHidden|orientation|screenSize");
        attributes = StringUtils.getActivityEntry(manifestEditor, "com.mopub.mobileads.MraidActivity", attributes, "android:configChanges", "keyboardHidden|orientation|screenSize");
        attributes = StringUtils.getActivityEntry(manifestEditor, "com.mopub.common.MoPubBrowser", attributes, "android:configChanges", "keyboardHidden|orientation|screenSize");
        // This activity is added with whatever map the last getActivityEntry call returned, not a
        // map built here.
        manifestEditor.addActivity("com.mopub.mobileads.MraidVideoPlayerActivity", attributes);

        // Runs only after every permission and activity has been added, so the editor receives the
        // full set of entries at once.
        manifestEditor.apply();
    }

    public MoPubAdConfig settings = null;
    public MoPubInterstitial interstitial = null;
    /**
     * Set true on the first onInterstitialLoaded and never cleared in this class, so every later
     * failure is treated as a failure to show.
     */
    public boolean loaded = false;
    /**
     * Maps MoPubErrorCode values to AdLoadError and also holds the event listener from
     * setAdEventListener.
     */
    public MoPubLoadErrorMapper errorMapper = new MoPubLoadErrorMapper(this);
    public InterstitialShowListener listener = null;

    public com.mopub.mobileads.MoPubInterstitial.InterstitialAdListener interstitialListener = new com.mopub.mobileads.MoPubInterstitial.InterstitialAdListener() {
        @Override
        public final void onInterstitialLoaded(MoPubInterstitial interstitial) {
            MoPubInterstitialAd.this.loaded = true;
            // The event listener must be a NetworkOrderLoader.LoadTask at this point; a listener
            // of another type raises ClassCastException.
            if (MoPubInterstitialAd.this.errorMapper.listener != null) {
                ((NetworkOrderLoader.LoadTask) MoPubInterstitialAd.this.errorMapper.listener).run();
            }
        }

        @Override
        public final void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
            // Failure before any load succeeded goes to the event listener's onError, and the show
            // listener is untouched; after a successful load, the same error code is reported to
            // onAdFailedToShow instead.
            if (!MoPubInterstitialAd.this.loaded) {
                AdLoadError error = MoPubInterstitialAd.this.errorMapper.toAdError(errorCode);
                if (MoPubInterstitialAd.this.errorMapper.listener != null) {
                    ((AdErrorListener) MoPubInterstitialAd.this.errorMapper.listener).onError(error);
                }
                return;
            }
            if (MoPubInterstitialAd.this.listener != null) {
                AdLoadError error = MoPubInterstitialAd.this.errorMapper.toAdError(errorCode);
                ((InterstitialEventListener) MoPubInterstitialAd.this.listener).onAdFailedToShow(MoPubInterstitialAd.this, error);
            }
        }

        @Override
        public final void onInterstitialShown(MoPubInterstitial interstitial) {
            if (MoPubInterstitialAd.this.listener != null) {
                ((InterstitialEventListener) MoPubInterstitialAd.this.listener).onAdOpened();
            }
        }

        @Override
        public final void onInterstitialClicked(MoPubInterstitial interstitial) {
            // A click is reported as the user leaving the application.
            if (MoPubInterstitialAd.this.listener != null) {
                ((InterstitialEventListener) MoPubInterstitialAd.this.listener).onAdLeftApplication(MoPubInterstitialAd.this);
            }
        }

        @Override
        public final void onInterstitialDismissed(MoPubInterstitial interstitial) {
            if (MoPubInterstitialAd.this.listener != null) {
                ((InterstitialEventListener) MoPubInterstitialAd.this.listener).onAdClosed(MoPubInterstitialAd.this);
            }
        }
    };

    @Override
    public final AdNetworkAdapter getAdapter() {
        return this.mediationAdapter;
    }

    @Override
    public final void setAdEvent(AdEvent callback) {

    }

    @Override
    public final void configure(JSONObject rawSettings)
            throws AdConfigException {
        if (rawSettings == null) {
            // A null configuration is rejected here, so settings stays null and load
            // or destroy would fail on settings.adUnitId.
            throw new AdException(this.mediationAdapter.getNetworkName());
        }
        // Each call replaces the previous settings object.
        this.settings = new MoPubAdConfig(rawSettings);
    }

    @Override
    public final AdUnitConfig getConfig() {
        return this.settings;
    }

    @Override
    public final void setAdEventListener(AdEventListener helperListener) {
        // The listener is stored on errorMapper, not on this object, which is where the SDK
        // callbacks read it.
        this.errorMapper.listener = helperListener;
    }

    @Override
    public final void setShowListener(InterstitialShowListener listener) {
        this.listener = listener;
    }

    @Override
    public final void load() {
        // Needs configure and setActivity first; passing interstitialListener ties the SDK
        // callbacks above to this wrapper.
        this.interstitial = this.mediationAdapter.viewFactory.newInterstitial(this.activity, this.settings.adUnitId, this.interstitialListener);
    }

    @Override
    public final void show() {
        // Throws if load has not run or destroy has already cleared the
        // interstitial; callers should check isReady first.
        this.interstitial.show();
    }

    @Override
    public final boolean isReady() {
        // The null check lets isReady be called before load or after destroy, returning false in
        // both cases.
        return (this.interstitial != null && this.interstitial.isReady());
    }

    @Override
    public final boolean handleError(AdLoadError exception) {
        // Returns false for every error.
        return false;
    }

    @Override
    public final void destroy() {
        // Clearing the reference makes isReady report false, and the ad unit is released through
        // the same factory that created it in load.
        if (this.interstitial != null) this.interstitial.destroy();
        this.interstitial = null;
        this.mediationAdapter.viewFactory.releaseAdUnit(this.settings.adUnitId);
    }
}
