package mediation.aerserv;

import android.app.Activity;

import com.bribetra.sdk.aerserv.AerServMediationAdapter;
import com.aerserv.sdk.AerServConfig;
import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;
import com.aerserv.sdk.AerServInterstitial;

import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.common.exception.AdLoadException;
import ad.banner.show.AdErrorListener;
import app.ads.sdk.network.interstitial.InterstitialEventListener;
import app.ads.sdk.model.format.AdFormat;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.listener.InterstitialShowListener;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.core.ErrorReporter;
import app.ads.core.Logger;
import app.ads.network.util.manifest.ManifestEditor;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Interstitial adapter for AerServ. An ad counts as ready only after load has built the
 * interstitial and the event handler has marked it preloaded.
 */
public final class AerServInterstitialAdapter implements AdListener2 {

    public AerServMediationAdapter adapter = null;
    public Activity activity = null;
    public AerServAdConfig adConfig = null;
    public AerServConfig aerServConfig = null;
    public AerServInterstitial interstitial = null;

    public AerServEventHandler eventHandler;
    public InterstitialShowListener listener;

    public AerServInterstitialAdapter(AerServMediationAdapter adapter) {
        // The handler keeps a reference back to this adapter, and setAdEventListener stores the
        // mediation listener on it.
        this.eventHandler  = new AerServEventHandler(this);
        this.adapter = adapter;
    }
    @Override
    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final AdNetworkAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public final void setAdEventListener(AdEventListener listener) {
        this.eventHandler.loadListener = listener;
    }

    @Override
    public final void setShowListener(InterstitialShowListener listener) {
        this.listener = listener;
    }

    @Override
    public final void declareManifestEntries() throws AdLoadException {
        // Declares the INTERNET permission and the four AerServ ad activities through the editor.
        // Nothing is written until apply is called at the end.
        ManifestEditor aerServAdapterBuilder = new ManifestEditor(this.getAdapter().getNetworkName(), this.activity);
        aerServAdapterBuilder.addPermission("android.permission.INTERNET");
        // Every AerServ ad activity must declare the same configChanges.
        HashMap<String, String> vastAttributes = new HashMap<>();
        vastAttributes.put("android:configChanges",
                "keyboard|keyboardHidden|orientation|screenLayout|uiMode|screenSize|smallestScreenSize");
        aerServAdapterBuilder.addActivity("com.aerserv.sdk.view.ASVastInterstitialActivity", vastAttributes);
        HashMap<String, String> webviewAttributes = new HashMap<>();
        webviewAttributes.put("android:configChanges",
                "keyboard|keyboardHidden|orientation|screenLayout|uiMode|screenSize|smallestScreenSize");
        aerServAdapterBuilder.addActivity("com.aerserv.sdk.view.ASWebviewInterstitialActivity", webviewAttributes);
        HashMap<String, String> vpaidAttributes = new HashMap<>();
        vpaidAttributes.put("android:configChanges",
                "keyboard|keyboardHidden|orientation|screenLayout|uiMode|screenSize|smallestScreenSize");
        aerServAdapterBuilder.addActivity("com.aerserv.sdk.view.ASVpaidInterstitalActivity", vpaidAttributes);
        HashMap<String, String> fullScreenAttributes = new HashMap<>();
        fullScreenAttributes.put("android:configChanges",
                "keyboard|keyboardHidden|orientation|screenLayout|uiMode|screenSize|smallestScreenSize");
        aerServAdapterBuilder.addActivity("com.aerserv.sdk.view.AerServFullScreenAdActivity", fullScreenAttributes);
        aerServAdapterBuilder.apply();
    }

    @Override
    public final AdUnitConfig getConfig() {
        return this.adConfig;
    }

    @Override
    public final void configure(JSONObject adConfig) throws AdConfigException {
        if(adConfig == null) {
            // A null config throws AdException here, even though the method declares
            // AdConfigException.
            throw new AdException(this.adapter.getNetworkName());
        }

        this.adConfig = new AerServAdConfig(adConfig);
    }

    @Override
    public final void setAdEvent(AdEvent event) {
        // Mediation events need no handling here.
    }

    /**
     * Events the eventHandler handles first are not seen again below. Impression, click and dismissal go
     * to the show listener, and any other event is dropped. The listener is cast to InterstitialEventListener,
     * so a listener of another type throws ClassCastException, which the catch below logs and
     * reports.
     */
    public final AerServEventListener eventListener = new AerServEventListener() {
        @Override
        public final void onAerServEvent(AerServEvent event, List<Object> args) {
            try {
                if (eventHandler.handleEvent(event, args)) { return; };
                switch (event) {
                    case AD_IMPRESSION:
                        if (listener != null) {
                            ((InterstitialEventListener) listener).onAdOpened();
                        }
                        return;
                    case AD_CLICKED:
                        if (listener != null) {
                            ((InterstitialEventListener) listener).onAdLeftApplication(AerServInterstitialAdapter.this);
                        }
                        return;
                    case AD_DISMISSED:
                        if (listener != null) {
                            ((InterstitialEventListener) listener).onAdClosed(AerServInterstitialAdapter.this);
                        }
                        return;
                }
            }
            catch (Throwable e){
                Logger.log(Logger.LogLevel.ERROR, "AerServInterstitialMediationAdapter#" + AerServEventListener.class.getSimpleName() + ".onAerServEvent", new Object[]{e});
                ErrorReporter.report("AerServInterstitialMediationAdapter#" + AerServEventListener.class.getSimpleName() + ".onAerServEvent", AdFormat.INTERSTITIAL, e);
            }
        }
    };

    @Override
    public final boolean handleError(AdLoadError adFormatState) {
        return  false;
    }

    @Override
    public final void load() {
        // Without initStarted, the error goes to the event listener if one is set, and otherwise
        // the call returns silently with no ad loaded.
        if (!this.adapter.initStarted) {
            AdLoadError error = new AdLoadError(this,AdLoadError.ErrorType.INTEGRATION,"AerServ cannot load ad without Activity.");
            if(this.eventHandler.loadListener!=null){
                ((AdErrorListener)this.eventHandler.loadListener).onError(error);
            }
            return;
        }

        // adConfig must have been set by configure first. If it is still null, the field reads
        // below throw NullPointerException.
        AerServAdConfig adConfig = this.adConfig;
        AerServConfig config = new AerServConfig(this.activity, adConfig.placementId);
        config.setPrecache(true);
        config.setPreload(true);
        // The ad is precached and preloaded, and a refresh interval of 0 is passed for it.
        config.setRefreshInterval(0);
        Boolean backButtonEnabled = adConfig.backButtonEnabled;
        // Optional settings are applied only when the config JSON carried them, so AerServ keeps
        // its own defaults otherwise.
        if (backButtonEnabled != null) {
            config.enableBackButton(backButtonEnabled);
        }
        Integer backButtonTimeout = adConfig.backButtonTimeout;
        if (backButtonTimeout != null) {
            config.setBackButtonTimeout(backButtonTimeout);
        }
        Boolean useHeaderBidding = adConfig.useHeaderBidding;
        if (useHeaderBidding != null) {
            config.setUseHeaderBidding(useHeaderBidding);
        }
        this.aerServConfig = config;
        this.eventHandler.preloaded = false;
        // The listener is set on the config before the interstitial is built from that config.
        this.aerServConfig.setEventListener(this.eventListener);
        this.interstitial = new AerServInterstitial(this.aerServConfig);
    }

    @Override
    public final void show() {
        // This needs a prior load, or interstitial is null. Callers should check isReady
        // first.
        this.interstitial.show();
    }

    @Override
    public final boolean isReady() {
        return this.interstitial != null && this.eventHandler.preloaded;
    }

    @Override
    public final void destroy() {
        // Killing the interstitial and clearing both fields makes isReady return false until the
        // next load.
        if (this.interstitial != null) {
            this.interstitial.kill();
        }
        this.interstitial = null;
        this.aerServConfig = null;
    }
}
