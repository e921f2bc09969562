// Stand-in for Google Mobile Ads' filter wrapped around a script handler of an ad web view.
package ads.adid.executors;

public interface HandlerFilter<T> {
}
