// Stand-in for the Ogury SDK (io.presage.interstitial): hears what happens to an interstitial.
package io.presage.interstitial;

public interface PresageInterstitialCallback {
    void onAdAvailable();

    void onAdNotAvailable();

    void onAdLoaded();

    void onAdNotLoaded();

    void onAdDisplayed();

    void onAdError(int code);

    void onAdClosed();
}
