package com.bribetra.sdk.aerserv;

import android.app.Activity;
import android.content.Context;

import com.aerserv.sdk.AerServSdk;

import app.ads.network.error.load.AdLoadException2;
import app.ads.network.spec.AdNetworkListener;
import app.ads.network.ad.AdInfo;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.network.mediation.AdConfig2;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.ad.format.AdFormat;
import app.ads.network.ad.event.AdEventRelay;
import app.ads.network.spec.size.BannerSize2;
import app.ads.network.aerserv.AerServConfig;
import app.ads.network.aerserv.AerServNetworkInfo;
import mediation.aerserv.AerServInterstitialAdapter;
import mediation.aerserv.AerServBannerAdapter;

import org.json.JSONObject;

/**
 * Adapter that plugs AerServ into the mediation layer; the SDK itself is only started by the
 * Runnable built in init, not by init itself.
 */
public class AerServMediationAdapter implements AdNetworkAdapter {

    public AerServConfig config = null;

    public AdInfo initializer;

    public boolean initStarted = false;

    public AerServNetworkInfo options = new AerServNetworkInfo();

    @Override
    public void setListener(AdNetworkListener listener) {
    }

    @Override
    public void init(final Context context, JSONObject params) throws AdLoadException2 {
        this.config = new AerServConfig(params);
        // Deferred so the SDK starts only when start() runs this initializer.
        this.initializer = new AdInfo(new Runnable() {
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
    public boolean isInitialized() {
        // True as soon as init has parsed the config, even if the SDK was never started because
        // the context was not an Activity.
        return this.config != null;
    }

    @Override
    public AdInfo getInitializer() {
        return this.initializer;
    }

    @Override
    public void start(Context context) {
        // Null until init has run; start before init does nothing.
        if(this.initializer != null) {
            this.initializer.start();
        }
    }

    @Override
    public AdConfig2 getConfig() {
        return this.config;
    }

    @Override
    public AdFormat getOptions() {
        return this.options;
    }

    @Override
    public AdListener2 createBanner(Activity activity) {
        // Each call builds a fresh banner adapter bound to this adapter and the given Activity.
        AerServBannerAdapter adapter = new AerServBannerAdapter(this);
        adapter.setActivity(activity);

        return adapter;
    }

    @Override
    public AdEventRelay createInterstitial(Context context, BannerSize2 size, boolean strict) {
        return new AerServInterstitialAdapter(this, context, size, strict);
    }

    @Override
    public String getNetworkName() {
        return "AerServ";
    }

    @Override
    public String getVersion(Context context) {
        return "3.1.8";
    }

    @Override
    public boolean supportsVideo() {
        return false;
    }

    @Override
    public boolean isTestable() {
        return true;
    }

}
