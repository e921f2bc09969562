// Stand-in for Google Mobile Ads' content loaded into an ad web view.
package ads.adid.executors;

public class BaseContent {
}
