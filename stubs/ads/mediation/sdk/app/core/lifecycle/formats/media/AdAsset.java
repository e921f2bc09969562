// Stand-in for Google Mobile Ads' native image asset.
package ads.mediation.sdk.app.core.lifecycle.formats.media;

public class AdAsset {
}
