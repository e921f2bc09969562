// Stand-in for Google Mobile Ads' options of an ad web view.
package ads.adid.executors;

public class AdOptions {
}
