// Stand-in for Google Mobile Ads' status listener of an ad web view.
package ads.adid.executors;

public interface AdStatusListener {
}
