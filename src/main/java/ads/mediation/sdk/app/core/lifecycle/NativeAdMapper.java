/*
 * Carries a native ad's views, texts, rating, assets, controller, placement and state flags as
 * public fields that callers set and read directly; the click, shown and unbind hooks are empty
 * bodies.
 */
package ads.mediation.sdk.app.core.lifecycle;

import android.os.Bundle;
import android.view.View;

import ads.mediation.sdk.app.core.AdController;
import ads.mediation.sdk.app.core.lifecycle.formats.media.AdAsset;

import java.util.List;
import java.util.Map;

public class NativeAdMapper {
    public View primaryView;
    public List<AdAsset> markers;
    public String title;
    public View secondaryView;
    public AdController controller;
    public String subtitle;
    public boolean active;
    public String description;
    public String label;
    /**
     * Boxed, so the rating defaults to null rather than zero.
     */
    public Double rating;
    public boolean enabled;
    public Object payload;
    public boolean loaded;
    public AdAsset marker;
    public float ratio;
    public String caption;
    public String placement;
    /**
     * Created with the object, so extras is non-null unless a caller reassigns it.
     */
    public Bundle extras = new Bundle();

    public void onClick() {}

    public void onShown() {}

    // Always throws a NullPointerException.
    public void bindViews(View adView, Map<String, View> overlays, Map<String, View> close) {
        throw null;
    }

    public void unbindViews() {}
}
