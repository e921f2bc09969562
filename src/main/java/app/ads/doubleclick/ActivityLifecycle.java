package app.ads.doubleclick;

import app.ads.app.network.AdConfig;
import app.ads.app.network.AdError;
import app.ads.network.mediation.AdEventListener;

import app.ads.app.show.BannerShow.Loader.AdErrorListener;

public final class ActivityLifecycle {

    public AdConfig config;
    public AdEventListener listener;

    public ActivityLifecycle(final AdConfig config) {
        this.config = null;
        this.listener = null;
        this.config = config;
    }

    // Maps the network's load error code to an error type and reports it.
    public final void onAdFailedToLoad(final int i) {
        // With no listener set, failures are silently dropped.
        if (this.listener != null) {
            AdError.ErrorType errorType = AdError.ErrorType.UNKNOWN;
            switch (i) {
                case 0: {
                    errorType = AdError.ErrorType.UNKNOWN;
                    break;
                }
                case 1: {
                    errorType = AdError.ErrorType.INTEGRATION;
                    break;
                }
                case 2: {
                    errorType = AdError.ErrorType.NETWORK;
                    break;
                }
                case 3: {
                    errorType = AdError.ErrorType.NO_MORE_INVENTORY;
                    break;
                }
            }
            ((AdErrorListener)this.listener).onError(new AdError(this.config, errorType, Integer.toString(i)));
        }
    }

}
