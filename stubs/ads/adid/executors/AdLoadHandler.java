// Stand-in for Google Mobile Ads' loader of an ad web view.
package ads.adid.executors;

public class AdLoadHandler {
}
