/*
 * Empty subtype of AdInfo adding no methods, usable as a tag.
 */
package ads.mediation.sdk.app.core.lifecycle.markers;

public interface BannerMarker extends AdInfo {
}
