package app.ads.sdk.network.interstitial;

import app.ads.network.mediation.AdAdapter;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.listener.InterstitialShowListener;

/**
 * Hears what happens to a shown interstitial: it opened, the user left the app through it (a
 * click), it closed, or it failed once shown.
 */
public interface InterstitialEventListener extends InterstitialShowListener {
    /**
     * Unlike the other events, opening carries no adapter.
     */
    void onAdOpened();

    void onAdLeftApplication(AdAdapter adapter);

    void onAdClosed(AdAdapter adapter);

    void onAdFailedToShow(AdAdapter adapter, AdLoadError error);
}
