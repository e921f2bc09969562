/*
 * Wraps the AppLovin SDK interstitial as a mediation AdListener2: configure parses the unit
 * config, load asks the parent adapter's SDK instance for an ad, and show renders the stored ad in
 * a dialog. Three listener objects carry SDK callbacks back to the mediation layer. Load results
 * go to the event listener held in errorReporter, while display, hide and click go to
 * showListener. loadedAd is the state shared by load, isReady, show and destroy. The expected
 * order is configure, setActivity, setAdEventListener and load, then show once isReady is true.
 */
package applovin.banner;

import android.app.Activity;

import com.bribetra.sdk.applovin.AppLovinMediationAdapter;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;

import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.common.exception.AdLoadException;
import app.ads.network.common.exception.AdRequestException;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.listener.InterstitialShowListener;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.network.util.manifest.ManifestEditor;
import app.ads.sdk.network.interstitial.InterstitialEventListener;
import ad.banner.show.NetworkOrderLoader;
import app.ads.core.AdProcessUtils;
import app.common.util.text.StringUtils;

import java.util.HashMap;

import org.json.JSONObject;

public final class AppLovinInterstitial implements AdListener2 {

    public AppLovinAdConfig adConfig = null;
    public AppLovinMediationAdapter mediationAdapter = null;
    public Activity activity = null;
    public AppLovinAd loadedAd = null;
    public AppLovinInterstitialAdDialog interstitialDialog = null;
    public InterstitialShowListener showListener = null;
    /**
     * Load failures and load success both go through errorReporter.listener, so setAdEventListener
     * must be called before load for either to be reported.
     */
    public AdLoadErrorReporter errorReporter = new AdLoadErrorReporter(this);

    public AppLovinInterstitial(AppLovinMediationAdapter parent) {
        super();
        this.mediationAdapter = parent;
    }

    @Override
    public void configure(JSONObject configJSON) throws AdConfigException {
        // A null config is rejected here rather than leaving adConfig null, which load reads
        // without a check.
        if (configJSON == null) {
            throw new AdException(this.mediationAdapter.getNetworkName());
        }
        this.adConfig = new AppLovinAdConfig(configJSON);
    }

    @Override
    public void setActivity(Activity a) {
        this.activity = a;
    }

    @Override
    public void declareManifestEntries() throws AdLoadException {
        // The manifest edits are tagged with the adapter's network name and aimed at the current
        // activity, so setActivity must run before this.
        ManifestEditor editor = new ManifestEditor(
                this.getAdapter().getNetworkName(),
                this.activity
        );
        editor.addPermission("android.permission.INTERNET");
        editor.addPermission("android.permission.ACCESS_NETWORK_STATE");

        HashMap<String, String> properties = new HashMap<String, String>();
        properties.put("android:configChanges", "orientation|screenSize");
        // The getActivityEntry calls are nested so each result feeds the next call, and the
        // outermost result is what gets registered for the web-view activity.
        editor.addActivity(
                "com.applovin.sdk.AppLovinWebViewActivity",
                StringUtils.getActivityEntry(
                    editor,
                    "com.applovin.adview.AppLovinConfirmationActivity",
                    StringUtils.getActivityEntry(
                        editor,
                        "com.applovin.adview.AppLovinInterstitialActivity",
                        properties,
                        "android:configChanges",
                        "orientation|screenSize"
                    ),
                    "android:configChanges",
                    "keyboardHidden|orientation|screenSize"
                )
        );
        editor.apply();
    }

    @Override
    public AdUnitConfig getConfig() {
        return this.adConfig;
    }

    @Override
    public void load() throws AdRequestException {
        // Checked first so that a missing ad service surfaces as an AdRequestException rather than
        // a NullPointerException in the calls below.
        if (this.mediationAdapter.sdkInstance.getAdService() == null) {
            throw new AdRequestException("AppLovinAdService must not be null.");
        }

        // configure must have run first, since adConfig is dereferenced here without a null
        // check.
        if (AdProcessUtils.isEmpty(this.adConfig.zoneId)) {
            // No zone id -> load a default interstitial
            this.mediationAdapter.sdkInstance.getAdService().loadNextAd(
                AppLovinAdSize.INTERSTITIAL,
                this.adLoadListener
            );
        } else {
            // A zone id was specified -> use it
            this.mediationAdapter.sdkInstance.getAdService().loadNextAdForZoneId(
                this.adConfig.zoneId,
                this.adLoadListener
            );
        }
    }

    @Override
    public void show() {
        // The cast assumes the parent adapter was configured with an AppLovinNetworkConfig, whose
        // muted flag is applied to the SDK settings before the dialog is created.
        AppLovinNetworkConfig networkConfig = (AppLovinNetworkConfig) this.mediationAdapter.getConfig();

        this.mediationAdapter.sdkInstance.getSettings().setMuted(networkConfig.muted);
        // A new dialog is created on every show, replacing any earlier one in interstitialDialog,
        // and both listeners are attached before showAndRender so they are in place when rendering
        // starts.
        this.interstitialDialog = AppLovinInterstitialAd.create(
            this.mediationAdapter.sdkInstance,
            this.activity
        );
        this.interstitialDialog.setAdDisplayListener(this.adDisplayListener);
        this.interstitialDialog.setAdClickListener(this.adClickListener);
        // Assumes isReady() returned true; loadedAd is otherwise null.
        this.interstitialDialog.showAndRender(this.loadedAd);
    }

    @Override
    public void setAdEvent(AdEvent event) {
        // Nothing to do
    }

    @Override
    public AdNetworkAdapter getAdapter() {
        return this.mediationAdapter;
    }

    @Override
    public void setAdEventListener(AdEventListener listener) {
        // The listener is stored only on errorReporter, and adLoadListener reads it from there on
        // success, so both outcomes share one reference.
        this.errorReporter.listener = listener;
    }

    @Override
    public void setShowListener(InterstitialShowListener listener) {
        this.showListener = listener;
    }

    @Override
    public boolean isReady() {
        // True from adReceived until failedToReceiveAd or destroy clears loadedAd; show itself
        // does not clear it.
        return this.loadedAd != null;
    }

    @Override
    public boolean handleError(AdLoadError e) {
        // Returns false for every error and handles none of them here.
        return false;
    }

    /**
     * Clears both fields so isReady() turns false and the same ad is not shown twice.
     */
    @Override
    public void destroy() {
        if (this.interstitialDialog != null) {
            // Dismissing first closes a dialog that may still be on screen before its reference is
            // dropped.
            this.interstitialDialog.dismiss();
        }
        this.loadedAd = null;
        this.interstitialDialog = null;
    }

    /**
     * Passed to the SDK in load, and its callbacks write loadedAd on the outer instance.
     */
    public final AppLovinAdLoadListener adLoadListener = new AppLovinAdLoadListener() {
        @Override
        public void adReceived(final AppLovinAd ad) {
            // Stored before notifying, so the listener can call show() straight from its load callback.
            loadedAd = ad;
            AdEventListener listener = errorReporter.listener;
            // On success the listener is run as a NetworkOrderLoader.LoadTask, so the object given
            // to setAdEventListener must be one, as well as an AdErrorListener for the failure
            // path.
            if (listener != null) {
                ((NetworkOrderLoader.LoadTask) listener).run();
            }
        }

        @Override
        public void failedToReceiveAd(int errorCode) {
            // A failed load discards any earlier ad, so isReady turns false before the error is
            // reported.
            loadedAd = null;
            errorReporter.reportError(errorCode);
        }
    };

    /**
     * Attached to each dialog in show, it reports opening without the ad instance, while closing
     * passes this interstitial along.
     */
    public final AppLovinAdDisplayListener adDisplayListener = new AppLovinAdDisplayListener() {
        @Override
        public void adDisplayed(AppLovinAd ad) {
            if (showListener != null) {
                ((InterstitialEventListener) showListener).onAdOpened();
            }
        }

        @Override
        public void adHidden(AppLovinAd ad) {
            if (showListener != null) {
                ((InterstitialEventListener) showListener).onAdClosed(AppLovinInterstitial.this);
            }
        }
    };

    /**
     * A click is reported as leaving the application, with this interstitial as the source, and
     * nothing happens if no show listener was set.
     */
    public final AppLovinAdClickListener adClickListener = new AppLovinAdClickListener() {
        @Override
        public void adClicked(AppLovinAd ad) {
            if (showListener != null) {
                ((InterstitialEventListener) showListener).onAdLeftApplication(AppLovinInterstitial.this);
            }
        }
    };
}
