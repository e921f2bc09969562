package sdk.internal.sdk.sdk.sdk.ads.view;

import android.content.Context;

import sdk.internal.sdk.sdk.sdk.ads.AdData;

/**
 * Base of an ad shown in a view of type T: its context, unit and ad, and the steps a subclass
 * supplies.
 */
public abstract class ViewAd<T> {
    public final Context context;
    public final String unit;
    public final AdData ad;

    /**
     * The constructor only stores its arguments, so context, unit and ad may each be null.
     */
    public ViewAd(Context context, String unit, AdData ad) {
        this.context = context;
        this.unit = unit;
        this.ad = ad;
    }

    /**
     * In WebViewAd, this returns the same view on every call.
     */
    public abstract T createView();

    /**
     * In WebViewAd, this creates the view first if needed.
     */
    public abstract void loadContent();

    public abstract AdFormat getAdFormat();

    public abstract FutureTransforms getTransforms();
}
