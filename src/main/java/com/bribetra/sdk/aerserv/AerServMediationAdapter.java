package com.bribetra.sdk.aerserv;

import android.app.Activity;
import android.content.Context;

import com.aerserv.sdk.AerServSdk;

import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.model.NetworkListener;
import app.ads.network.mediation.DeferredStart;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.network.mediation.NetworkConfig;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.state.ConsentHandler;
import app.ads.network.mediation.banner.BannerAdapter;
import app.ads.network.BannerAdSize;
import app.ads.sdk.mediation.InMobiConsentHandler;
import mediation.aerserv.AerServNetworkConfig;
import mediation.aerserv.AerServInterstitialAdapter;
import mediation.aerserv.AerServBannerAdapter;

import org.json.JSONObject;

/**
 * Adapter that plugs AerServ into the mediation layer; the SDK itself is only started by the
 * Runnable built in configure, when init runs it.
 */
public class AerServMediationAdapter extends com.bribetra.sdk.BaseMediationAdapter<AerServNetworkConfig> {

    public AerServNetworkConfig config = null;

    public DeferredStart initializer;

    public boolean initStarted = false;

    public InMobiConsentHandler consentHandler = new InMobiConsentHandler();

    @Override
    public void setListener(NetworkListener listener) {
    }

    @Override
    public void configure(final Context context, JSONObject params) throws InvalidSettingsException {
        this.config = new AerServNetworkConfig(params);
        // Deferred so the SDK starts only when init() runs this initializer.
        this.initializer = new DeferredStart(new Runnable() {
            @Override
            public final void run() {
                // AerServ can only be initialized with an Activity
                if (context instanceof Activity) {
                    // Set before the SDK call, so it stays true even if AerServSdk.init throws.
                    AerServMediationAdapter.this.initStarted = true;
                    AerServSdk.init((Activity) context, AerServMediationAdapter.this.config.token);
                }
            }
        });
    }

    @Override
    public boolean isEnabled() {
        // True as soon as configure has parsed the config, even if the SDK was never started because
        // the context was not an Activity.
        return this.config != null;
    }

    @Override
    public DeferredStart getInitializer() {
        return this.initializer;
    }

    @Override
    public void init(Context context) {
        // Null until configure has run; init before configure does nothing.
        if(this.initializer != null) {
            this.initializer.start();
        }
    }

    @Override
    public NetworkConfig getConfig() {
        return this.config;
    }

    @Override
    public ConsentHandler getConsentHandler() {
        return this.consentHandler;
    }

    @Override
    public AdListener2 createInterstitialAd(Activity activity) {
        // Each call builds a fresh interstitial adapter bound to this adapter and the given Activity.
        AerServInterstitialAdapter adapter = new AerServInterstitialAdapter(this);
        adapter.setActivity(activity);

        return adapter;
    }

    @Override
    public BannerAdapter createBannerAd(Context context, BannerAdSize size, boolean strict) {
        return new AerServBannerAdapter(this, context, size, strict);
    }

    @Override
    public String getNetworkName() {
        return "AerServ";
    }

    @Override
    public String getVersion(Context context) {
        return "3.1.8";
    }

    public boolean supportsVideo() {
        return false;
    }

    public boolean isTestable() {
        return true;
    }

    @Override
    public boolean isReady() {
        return this.initStarted;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String getAdUnitId() {
        return null;
    }

    @Override
    public boolean isDisabled() {
        return this.config == null;
    }

    @Override
    public void attach(Context context) {
    }

}
