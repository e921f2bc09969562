package com.bribetra.sdk;

import android.content.Context;

import app.ads.network.BannerAdSize;
import app.ads.network.mediation.NetworkConfig;
import app.ads.network.mediation.DeferredStart;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.banner.BannerAdapter;
import app.ads.network.mediation.state.ConsentHandler;
import app.ads.network.model.NetworkListener;

/**
 * What all the SDK's networks share: the settings (C) that configure reads, the listener and the
 * context they are handed, and an optional start-up that configure defers to an initializer and
 * init runs once. A network is enabled once its settings are read, and ready then too, or, if it
 * has a deferred start-up, once that has started; it is never in debug mode, has no ad unit id of
 * its own, and has no banner, no consent handler and no version unless it says otherwise.
 */
public abstract class BaseMediationAdapter<C extends NetworkConfig> implements AdNetworkAdapter {
    /**
     * Subclasses set this in configure; isEnabled, isDisabled and isReady all go through
     * getConfig, which reads it unless overridden.
     */
    public C config;
    public DeferredStart initializer;
    public Context context;
    public NetworkListener listener;

    /**
     * Null means the network has no banners; networks that serve banners override this.
     */
    @Override
    public BannerAdapter createBannerAd(Context context, BannerAdSize sizeType, boolean withListener) {
        return null;
    }

    @Override
    public NetworkConfig getConfig() {
        return config;
    }

    @Override
    public DeferredStart getInitializer() {
        return initializer;
    }

    @Override
    public String getVersion(Context context) {
        return null;
    }

    /**
     * Does nothing for a network without a deferred start-up, so such a network needs no init.
     */
    @Override
    public void init(Context context) {
        if (initializer != null) {
            initializer.start();
        }
    }

    @Override
    public void setListener(NetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isReady() {
        // With a deferred start-up, readiness follows its started flag rather than the settings,
        // so it is false between configure and init.
        return initializer != null ? initializer.started : getConfig() != null;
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
    public ConsentHandler getConsentHandler() {
        return null;
    }

    /**
     * Always the opposite of isEnabled, since both test getConfig.
     */
    @Override
    public boolean isDisabled() {
        return getConfig() == null;
    }

    /**
     * Only keeps the context; configure and init are each handed their own.
     */
    @Override
    public void attach(Context context) {
        this.context = context;
    }
}
