// Stand-in for Google Mobile Ads' request info of an ad web view.
package ads.adid.executors;

public class AdRequestInfo {
}
