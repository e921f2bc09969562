// Stand-in for Google Mobile Ads' media-content delegate of a MediaView.
package ads.adid.executors;

public interface MediaContentDelegate {
}
