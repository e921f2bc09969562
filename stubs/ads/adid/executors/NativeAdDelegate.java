// Stand-in for Google Mobile Ads' delegate of a native ad view.
package ads.adid.executors;

public interface NativeAdDelegate {
}
