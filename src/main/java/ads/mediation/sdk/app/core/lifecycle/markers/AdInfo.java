/*
 * Empty interface that BannerMarker, LifecycleMarker and SimpleMarker extend as a shared type.
 */
package ads.mediation.sdk.app.core.lifecycle.markers;

public interface AdInfo
{
}
