// Stand-in for Google Mobile Ads' size of an ad web view.
package ads.adid.executors;

public class AdSizeInfo {
}
