package app.ads.doubleclick;

import android.app.Activity;

import com.bribetra.sdk.doubleclick.DoubleClickMediationAdapter;

import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.common.exception.AdLoadException;
import app.ads.network.util.manifest.ManifestEditor;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.listener.InterstitialShowListener;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.sdk.network.interstitial.InterstitialEventListener;
import ad.banner.show.NetworkOrderLoader.LoadTask;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Bridges one DoubleClick ad unit into the mediation layer. Call order is setActivity, configure, load,
 * then show once isReady returns true.
 */
public final class DoubleClickMediator implements AdListener2 {

    public Activity activity;
    public DoubleClickAdConfig adConfig;
    public DoubleClickMediationAdapter adapter;
    public PublisherInterstitialAd interstitialAd;
    public PublisherAdRequest publisherRequest;
    public DoubleClickLoadErrorReporter errorReporter;
    public InterstitialShowListener showListener;

    public final AdListener adListener;

    public DoubleClickMediator(final DoubleClickMediationAdapter adapter) {
        this.activity = null;
        this.adConfig = null;
        this.interstitialAd = null;
        this.publisherRequest = null;
        // The errorReporter gets this mediator as its config, so load errors it builds are reported
        // against this instance.
        this.errorReporter = new DoubleClickLoadErrorReporter(this);
        this.showListener = null;
        this.adapter = adapter;
        // Network callbacks reach the outer listeners only when those are set. Until
        // setShowListener or setAdEventListener is called, callbacks are dropped.
        this.adListener = new AdListener() {
            @Override
            public final void onAdClosed() {
                // The error listener is cast to InterstitialEventListener, so any other InterstitialShowListener given to
                // setShowListener throws ClassCastException here.
                if (DoubleClickMediator.this.showListener != null) {
                    ((InterstitialEventListener) DoubleClickMediator.this.showListener).onAdClosed(DoubleClickMediator.this);
                }
            }

            @Override
            public final void onAdFailedToLoad(final int n) {
                DoubleClickMediator.this.errorReporter.onAdFailedToLoad(n);
            }

            @Override
            public final void onAdLeftApplication() {
                if (DoubleClickMediator.this.showListener != null) {
                    ((InterstitialEventListener) DoubleClickMediator.this.showListener).onAdLeftApplication(DoubleClickMediator.this);
                }
            }

            @Override
            public final void onAdLoaded() {
                // A successful load is reported by running the event listener as a LoadTask, and
                // any other AdEventListener type throws ClassCastException.
                if (DoubleClickMediator.this.errorReporter.listener != null) {
                    ((LoadTask) DoubleClickMediator.this.errorReporter.listener).run();
                }
            }

            @Override
            public final void onAdOpened() {
                if (DoubleClickMediator.this.showListener != null) {
                    ((InterstitialEventListener) DoubleClickMediator.this.showListener).onAdOpened();
                }
            }
        };
    }

    @Override
    public final void setActivity(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void declareManifestEntries() throws AdLoadException {
        final Activity activity = this.activity;
        // Requires setActivity first, since the editor is built from this.activity.
        final ManifestEditor manifestEditor = new ManifestEditor(this.getAdapter().getNetworkName(), activity);
        manifestEditor.addPermission("android.permission.INTERNET");
        manifestEditor.addPermission("android.permission.ACCESS_NETWORK_STATE");
        manifestEditor.addMetaData("com.google.android.gms.version");
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("android:configChanges", "keyboard|keyboardHidden|orientation|screenLayout|uiMode|screenSize|smallestScreenSize");
        hashMap.put("android:theme", "@android:style/Theme.Translucent");
        manifestEditor.addActivity("com.google.android.gms.ads.AdActivity", hashMap);
        // Nothing is written until apply runs, so every entry above must be added before it.
        manifestEditor.apply();
    }

    @Override
    public final AdUnitConfig getConfig() {
        return this.adConfig;
    }

    @Override
    public final void load() {
        // Requires setActivity and configure first. With no prior configure, adConfig is null and this throws
        // NullPointerException.
        this.interstitialAd = new PublisherInterstitialAd(this.activity);
        this.interstitialAd.setAdUnitId(this.adConfig.adUnitId);
        this.interstitialAd.setAdListener(this.adListener);
        // The request builder is rebuilt on each load, so every load uses the adapter's current
        // builder state.
        this.publisherRequest = this.adapter.getRequestBuilder().buildAdRequest();
        this.interstitialAd.loadAd(this.publisherRequest);
    }

    @Override
    public final void show() {
        // Throws NullPointerException if called before load or after destroy, so check isReady
        // first.
        this.interstitialAd.show();
    }

    @Override
    public final boolean isReady() {
        // Returns false rather than throwing once destroy has cleared the request.
        return this.interstitialAd != null && this.interstitialAd.isLoaded();
    }

    @Override
    public final void destroy() {
        // Only the request reference is dropped. Listeners and adConfig are kept, so load can be
        // called again.
        this.interstitialAd = null;
    }

    @Override
    public final AdNetworkAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public final void setAdEventListener(final AdEventListener adEventListener) {
        this.errorReporter.listener = adEventListener;
    }

    @Override
    public final void setAdEvent(final AdEvent adEvent) {
    }

    @Override
    public final void setShowListener(final InterstitialShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public final boolean handleError(final AdLoadError ex) {
        return false;
    }

    @Override
    public final void configure(final JSONObject jsonObject) throws AdConfigException {
        if (jsonObject == null) {
            // A null config is rejected before DoubleClickAdConfig is built, so adConfig stays at its previous
            // value.
            throw new AdException(this.adapter.getNetworkName());
        }
        this.adConfig = new DoubleClickAdConfig(jsonObject);
    }
}
