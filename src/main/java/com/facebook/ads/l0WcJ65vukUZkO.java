package com.facebook.ads;

/**
 * Callbacks for an interstitial's display and dismissal.
 */
public interface l0WcJ65vukUZkO extends AdListener {

    void onInterstitialDisplayed(UX6MPcZKbE4D ad);


    void onInterstitialDismissed(UX6MPcZKbE4D ad);
}
