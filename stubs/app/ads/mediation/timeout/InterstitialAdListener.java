// Stand-in for ironSource's listener of one interstitial instance.
package app.ads.mediation.timeout;

public interface InterstitialAdListener {
}
