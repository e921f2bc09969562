/*
 * Adds display and dismissal callbacks to AdListener, each receiving the UX6MPcZKbE4D ad.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(UX6MPcZKbE4D ad);


    void onInterstitialDismissed(UX6MPcZKbE4D ad);
}
