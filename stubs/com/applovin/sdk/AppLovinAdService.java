// Stand-in for the AppLovin SDK: loads ads; an SDK with a non-empty key fills (a zone load also needs its zone id), else no fill (204).
package com.applovin.sdk;

import standin.AdStandIn;

public final class AppLovinAdService {
    public static final int NO_FILL = 204;

    private final AppLovinSdk sdk;

    AppLovinAdService(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        // Size is ignored; AppLovin loads an ad of that size.
        loadNextAdForZoneId(sdk.sdkKey, listener);
    }

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        boolean keyed = sdk.sdkKey != null && !sdk.sdkKey.isEmpty();
        AdStandIn.load(keyed ? zoneId : null, () -> listener.adReceived(new AppLovinAd() {
        }), () -> listener.failedToReceiveAd(NO_FILL));
    }
}
