// Stand-in for Google Mobile Ads' scale-type delegate of a MediaView.
package ads.adid.executors;

public interface ScaleTypeDelegate {
}
