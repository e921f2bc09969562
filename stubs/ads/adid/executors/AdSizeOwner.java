// Stand-in for Google Mobile Ads' size part of an ad web view.
package ads.adid.executors;

public interface AdSizeOwner {
    AdSizeInfo getAdSizeInfo();

    void setAdViewCallback(AdSizeInfo callData);
}
