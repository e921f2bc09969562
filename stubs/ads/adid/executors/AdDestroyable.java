// Stand-in for Google Mobile Ads' destroyable part of an ad web view.
package ads.adid.executors;

public interface AdDestroyable {
}
