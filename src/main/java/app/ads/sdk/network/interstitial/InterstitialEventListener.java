package app.ads.sdk.network.interstitial;

import app.ads.network.mediation.AdCallback;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.listener.AdError2;

/**
 * Hears what happens to a shown interstitial: it opened, the user left the app through it (a
 * click), it closed, or it failed once shown.
 */
public interface InterstitialEventListener extends AdError2 {
    void onAdOpened();

    void onAdLeftApplication(AdCallback adapter);

    void onAdClosed(AdCallback adapter);

    void onAdFailedToShow(AdCallback adapter, AdLoadError error);
}
