// Stand-in for Google Mobile Ads' impression callback.
package ads.adid.executors;

public interface OnAdImpressionListener {
    void onAdImpression();
}
