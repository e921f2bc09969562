// Stand-in for the AerServ (InMobi) SDK: an ad's placement and settings; its ad fills for a non-empty placement, else AD_FAILED.
package com.aerserv.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import standin.AdStandIn;

public final class AerServConfig {
    public static final String NO_AD = "No ad available for this request.";

    public final Context context;
    public final String placement;
    public boolean precache;
    public boolean preload;
    public int refreshInterval;
    public boolean backButtonEnabled;
    public int backButtonTimeout;
    public boolean useHeaderBidding;
    public AerServEventListener listener;

    public AerServConfig(Context context, String placement) {
        this.context = context;
        this.placement = placement;
    }

    public AerServConfig setPrecache(boolean precache) {
        this.precache = precache;
        return this;
    }

    public AerServConfig setPreload(boolean preload) {
        this.preload = preload;
        return this;
    }

    public AerServConfig setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
        return this;
    }

    public AerServConfig enableBackButton(boolean enabled) {
        this.backButtonEnabled = enabled;
        return this;
    }

    public AerServConfig setBackButtonTimeout(int timeout) {
        this.backButtonTimeout = timeout;
        return this;
    }

    public AerServConfig setUseHeaderBidding(boolean useHeaderBidding) {
        this.useHeaderBidding = useHeaderBidding;
        return this;
    }

    public AerServConfig setEventListener(AerServEventListener listener) {
        this.listener = listener;
        return this;
    }

    /** Loads the ad: a preloaded one reports AD_LOADED then PRELOAD_READY. */
    void load(Runnable filled) {
        AdStandIn.load(placement, () -> {
            filled.run();
            report(AerServEvent.AD_LOADED);
            if (preload) {
                report(AerServEvent.PRELOAD_READY);
            }
        }, () -> report(AerServEvent.AD_FAILED, NO_AD));
    }

    void report(AerServEvent event, Object... args) {
        if (listener != null) {
            listener.onAerServEvent(event, new ArrayList<>(Arrays.asList(args)));
        }
    }
}
