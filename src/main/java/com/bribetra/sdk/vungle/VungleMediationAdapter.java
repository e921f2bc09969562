package com.bribetra.sdk.vungle;

import android.app.Activity;
import android.content.Context;

import app.ads.network.BannerSize2;
import app.ads.network.common.exception.AdLoadException2;
import app.ads.network.mediation.AdConfig2;
import app.ads.network.mediation.AdInfo;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.banner.AdEventRelay;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.network.mediation.state.AdapterState;
import app.ads.network.model.NetworkListener;
import vungle.adapter.InterstitialResource;
import vungle.adapter.VungleAdFormat;
import vungle.adapter.VungleInterstitialAd;
import vungle.adapter.VunglePlacementSettings;

import org.json.JSONObject;

/**
 * Vungle in the SDK's mediation: its interstitials, loaded through one placement manager, and its
 * consent handler, which hands the user's answer to that manager; it has no banner.
 */
public final class VungleMediationAdapter implements AdNetworkAdapter {
    public VunglePlacementSettings config;
    public final InterstitialResource Wpcsr5rwW4ci79kv = new InterstitialResource();
    public final VungleAdFormat consentHandler = new VungleAdFormat(this);
    public NetworkListener listener;
    public Context context;

    @Override
    public AdListener2 createListener(Activity activity) {
        VungleInterstitialAd interstitial = new VungleInterstitialAd(this);
        interstitial.setActivity(activity);
        return interstitial;
    }

    @Override
    public AdEventRelay createEventRelay(Context context, BannerSize2 sizeType, boolean withListener) {
        return null;
    }

    @Override
    public AdConfig2 getConfig() {
        return config;
    }

    @Override
    public AdInfo getInfo() {
        return null;
    }

    @Override
    public String getVersion(Context context) {
        return null;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void configure(Context context, JSONObject settings) throws AdLoadException2 {
        this.config = new VunglePlacementSettings(settings);
    }

    @Override
    public void setListener(NetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isReady() {
        return config != null;
    }

    @Override
    public boolean isEnabled() {
        return config != null;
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
    public AdapterState getFormat() {
        return consentHandler;
    }

    @Override
    public String getNetworkName() {
        return "Vungle";
    }

    @Override
    public boolean isDisabled() {
        return config == null;
    }

    @Override
    public void attach(Context context) {
        this.context = context;
    }
}
