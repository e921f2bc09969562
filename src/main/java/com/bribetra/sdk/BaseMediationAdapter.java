package com.bribetra.sdk;

import android.content.Context;

import app.ads.network.BannerSize2;
import app.ads.network.mediation.AdInfo;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.banner.AdEventRelay;
import app.ads.network.mediation.state.AdapterState;
import app.ads.network.model.NetworkListener;

/**
 * What the SDK's interstitial-only networks share: a network is usable once its settings are read,
 * has no banner, no deferred start-up and no consent handler unless it says otherwise.
 */
public abstract class BaseMediationAdapter implements AdNetworkAdapter {
    public Context context;
    public NetworkListener listener;

    @Override
    public AdEventRelay createEventRelay(Context context, BannerSize2 sizeType, boolean withListener) {
        return null;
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
    public void setListener(NetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isReady() {
        return getConfig() != null;
    }

    @Override
    public boolean isEnabled() {
        return getConfig() != null;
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
        return null;
    }

    @Override
    public boolean isDisabled() {
        return getConfig() == null;
    }

    @Override
    public void attach(Context context) {
        this.context = context;
    }
}
