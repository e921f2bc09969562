// Stand-in for Google Mobile Ads' event listener of an ad web view.
package ads.adid.executors;

public interface AdEventListener {
    void onImpression();
}
