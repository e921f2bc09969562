// Stand-in for Google Mobile Ads' visibility state of an ad web view.
package ads.adid.executors;

public class VisibilityState {
}
