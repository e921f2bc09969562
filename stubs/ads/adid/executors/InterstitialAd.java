// Stand-in for Google Mobile Ads' internal interstitial that is loaded, then shown.
package ads.adid.executors;

public interface InterstitialAd {
    void load(boolean immersive) throws AdShowException;

    void show() throws AdShowException;
}
