package com.bribetra.sdk;

import ad.banner.show.NetworkOrderLoader;
import app.ads.network.BannerAdSize;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.NetworkConfig;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.DeferredStart;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.banner.BannerAdapter;
import app.ads.network.mediation.listener.InterstitialShowListener;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.network.mediation.state.ConsentHandler;
import app.ads.network.model.NetworkListener;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

/** A test network that says its ad loaded but never has one ready. */
public final class LiarNetwork implements AdNetworkAdapter {
    /**
     * Set only by configure, so it is null until then.
     */
    public NetworkConfig config;

    @Override public AdListener2 createInterstitialAd(Activity activity) {
        return new AdListener2() {
            AdEventListener listener;
            @Override public void setShowListener(InterstitialShowListener error) { }
            @Override public void setActivity(Activity activity) { }
            @Override public void declareManifestEntries() { }
            @Override public void configure(JSONObject config) { }
            @Override public AdUnitConfig getConfig() { return null; }
            @Override public AdNetworkAdapter getAdapter() { return LiarNetwork.this; }
            @Override public void setAdEventListener(AdEventListener listener) { this.listener = listener; }
            @Override public void setAdEvent(AdEvent event) { }
            @Override public boolean handleError(AdLoadError error) { return false; }
            // The listener must be the loader's NetworkOrderLoader.LoadTask or the cast throws
            // ClassCastException. Running the task moves the loader on without any loaded or
            // failed event from this ad.
            @Override public void load() { ((NetworkOrderLoader.LoadTask) listener).run(); }
            @Override public void show() { }
            // The ad is never ready, even though the network reports itself ready and enabled
            // below.
            @Override public boolean isReady() { return false; }
            @Override public void destroy() { }
        };
    }

    @Override public BannerAdapter createBannerAd(Context context, BannerAdSize size, boolean withListener) { return null; }
    @Override public NetworkConfig getConfig() { return config; }
    @Override public DeferredStart getInitializer() { return null; }
    @Override public String getVersion(Context context) { return "1"; }
    @Override public void init(Context context) { }
    @Override public void configure(Context context, JSONObject settings) throws app.ads.network.common.exception.InvalidSettingsException {
        // Subclassed only so the name is fixed to "Liar", the same as getNetworkName below.
        config = new NetworkConfig(settings) {
            @Override public String getNetworkName() { return "Liar"; }
        };
    }
    @Override public void setListener(NetworkListener listener) { }
    @Override public boolean isReady() { return true; }
    @Override public boolean isEnabled() { return true; }
    @Override public boolean isDebug() { return false; }
    @Override public String getAdUnitId() { return null; }
    @Override public ConsentHandler getConsentHandler() { return null; }
    @Override public String getNetworkName() { return "Liar"; }
    @Override public boolean isDisabled() { return false; }
    @Override public void attach(Context context) { }
}
