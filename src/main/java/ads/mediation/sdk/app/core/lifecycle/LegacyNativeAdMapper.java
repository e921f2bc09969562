/*
 * Holds a native ad's text fields, a numeric weight and one or several AdAsset markers as public
 * mutable fields with no behavior.
 */
package ads.mediation.sdk.app.core.lifecycle;

import ads.mediation.sdk.app.core.lifecycle.formats.media.AdAsset;

import java.util.List;

@Deprecated
public class LegacyNativeAdMapper extends BaseComponent {
    public String name;
    public String label;
    public String description;
    public String title;
    public String caption;
    public double weight;

    public AdAsset marker;
    public List<AdAsset> markers;
}
