// Stand-in for the AerServ (InMobi) SDK: an interstitial that loads when made; shown, it reports its impression, clicks and dismissal.
package com.aerserv.sdk;

import standin.AdStandIn;

public final class AerServInterstitial {
    private final AerServConfig config;
    private boolean loaded;

    public AerServInterstitial(AerServConfig config) {
        this.config = config;
        config.load(() -> loaded = true);
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdStandIn.show(config.context, () -> config.report(AerServEvent.AD_CLICKED),
                () -> config.report(AerServEvent.AD_DISMISSED));
        config.report(AerServEvent.AD_IMPRESSION);
    }

    public void kill() {
        loaded = false;
        config.listener = null;
    }
}
