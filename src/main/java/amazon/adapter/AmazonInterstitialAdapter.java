package amazon.adapter;

import android.app.Activity;

import com.bribetra.sdk.amazon.AmazonMediationAdapter;
import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.InterstitialAd;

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
import app.ads.sdk.network.interstitial.InterstitialEventListener;
import ad.banner.show.NetworkOrderLoader;

import java.util.HashMap;

import org.json.JSONObject;

/** Interstitial Adapter for Amazon network */
public final class AmazonInterstitialAdapter implements AdListener2 {

    /**
     * The mediation adapter whose getNetworkName() value names this network in manifest checks and config
     * errors.
     */
    public AmazonMediationAdapter adapter = null;
    public Activity activity = null;
    public AmazonBidInfo bidInfo = null;
    public InterstitialAd interstitialAd = null;
    public AdErrorReporter errorReporter = new AdErrorReporter(this);
    public InterstitialShowListener showListener = null;

    public AmazonInterstitialAdapter(final AmazonMediationAdapter adapter) {
        super();

        this.adapter = adapter;
    }

    @Override
    public void setActivity(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void declareManifestEntries() throws AdLoadException {

        // Must run after setActivity, since the editor reads the manifest through this activity.
        ManifestEditor editor = new ManifestEditor(this.adapter.getNetworkName(), this.activity);

        // Permissions
        editor.addPermission("android.permission.INTERNET");

        // Activities
        HashMap<String, String> params = new HashMap<String, String>();
        // Lets the Amazon ad activity survive rotation and keyboard changes without being
        // recreated mid-ad.
        params.put("android:configChanges", "keyboardHidden|orientation|screenSize");
        editor.addActivity("com.amazon.device.ads.AdActivity", params);

        // Nothing is applied until apply is called.
        editor.apply();
    }

    @Override
    public AdUnitConfig getConfig() {
        return this.bidInfo;
    }

    @Override
    public void load() {

        // bidInfo must already be set by configure; a null bidInfo fails here before any ad is
        // created.
        AdTargetingOptions targetingOptions = AmazonTargeting.optionsFor(this.bidInfo);

        // Create ad
        this.interstitialAd = new InterstitialAd(this.activity);

        // Set the Ad listener for callbacks
        this.interstitialAd.setListener(this.adListener);

        // Load an Ad
        this.interstitialAd.loadAd(targetingOptions);

    }

    @Override
    public void show() {
        // Requires a prior load; calling this before load throws because interstitialAd is
        // still null.
        this.interstitialAd.showAd();
        // The load listener is expected to be an InterstitialEventListener; any other type fails the cast.
        if (this.showListener != null) {
            ((InterstitialEventListener) this.showListener).onAdOpened();
        }
    }

    @Override
    public boolean isReady() {
        // False before load and after destroy, so callers can check this before show.
        return (this.interstitialAd != null) && this.interstitialAd.isReady();
    }

    @Override
    public void setAdEvent(AdEvent event) {
        // ignore
    }

    @Override
    public boolean handleError(AdLoadError model) {
        return false;
    }

    @Override
    public void destroy() {

        // Detach the listener first so late SDK callbacks cannot reach the loaders after teardown.
        if (this.interstitialAd != null) {
            this.interstitialAd.setListener(null);
        }
        this.interstitialAd = null;
    }

    @Override
    public AdNetworkAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void setAdEventListener(final AdEventListener listener) {
        this.errorReporter.eventListener = listener;
    }

    @Override
    public void setShowListener(final InterstitialShowListener listener) {
        this.showListener = listener;
    }

    @Override
    public void configure(final JSONObject options) throws AdConfigException {

        // Check
        if (options == null) {
            // A null bid config is rejected with an exception carrying this network's getNetworkName() value.
            throw new AdException(this.adapter.getNetworkName());
        }

        // Parse
        this.bidInfo = new AmazonBidInfo(options);
    }

    /**
     * Routes SDK callbacks to the event listener (load, error) and the load listener (dismiss).
     */
    public AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded(Ad ad, AdProperties adProperties) {
            // Success goes to the event listener, which must be a NetworkOrderLoader.LoadTask.
            if (AmazonInterstitialAdapter.this.errorReporter.eventListener != null) {
                ((NetworkOrderLoader.LoadTask) AmazonInterstitialAdapter.this.errorReporter.eventListener).run();
            }
        }

        @Override
        public void onAdFailedToLoad(Ad ad, AdError adError) {
            // Failures are mapped to an error type and sent through the same event listener.
            AmazonInterstitialAdapter.this.errorReporter.reportError(adError);
        }

        @Override
        public void onAdExpanded(Ad ad) {

        }

        @Override
        public void onAdCollapsed(Ad ad) {

        }

        @Override
        public void onAdDismissed(Ad ad) {
            // Dismissal passes this adapter so the loader knows which interstitial closed.
            if (AmazonInterstitialAdapter.this.showListener != null) {
                ((InterstitialEventListener) AmazonInterstitialAdapter.this.showListener).onAdClosed(AmazonInterstitialAdapter.this);
            }
        }
    };

}
