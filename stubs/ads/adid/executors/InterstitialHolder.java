// Stand-in for Google Mobile Ads' holder of an interstitial to show.
package ads.adid.executors;

public class InterstitialHolder {
    public Object interstitial;
}
