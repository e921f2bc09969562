// Stand-in for the Amazon Mobile Ads SDK: keeps the app key; an ad fills when one is registered and reports NO_FILL otherwise.
package com.amazon.device.ads;

import java.util.function.Supplier;

import standin.AdStandIn;

public final class AdRegistration {
    static String appKey;

    public static void setAppKey(String key) {
        appKey = key;
    }

    /** Loads the ad (filled runs first when it fills) and tells the listener it has then, if any. */
    static void load(Ad ad, Supplier<AdListener> listener, Runnable filled) {
        AdStandIn.load(appKey, () -> {
            filled.run();
            if (listener.get() != null) {
                listener.get().onAdLoaded(ad, new AdProperties());
            }
        }, () -> {
            if (listener.get() != null) {
                listener.get().onAdFailedToLoad(ad, new AdError(AdError.ErrorCode.NO_FILL, "No ad to show"));
            }
        });
    }
}
