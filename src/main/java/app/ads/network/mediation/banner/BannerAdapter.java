package app.ads.network.mediation.banner;

import android.app.Activity;
import android.view.View;

import app.ads.network.common.exception.AdLoadException;
import app.ads.network.common.exception.UnsupportedAdSizeException;
import app.ads.network.model.AdDimensionsHolder;

/**
 * A network's banner ad, as the banner display drives it: the mediation contract of an ad, plus
 * the view to place in the BannerView, its size, and the callback that hears a click leaving the
 * app.
 */
public abstract class BannerAdapter implements app.ads.network.mediation.AdAdapter {
    /**
     * Set by setActivity; subclasses read it for whatever needs the host activity.
     */
    public Activity activity;

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Banners need nothing in the manifest beyond what their network's interstitial checks. */
    @Override
    public void declareManifestEntries() throws AdLoadException {
    }

    /**
     * The view the BannerView shows for this ad.
     */
    public abstract View getView();

    /**
     * May throw UnsupportedAdSizeException instead of returning a size; callers must handle it.
     */
    public abstract AdDimensionsHolder getAdSize() throws UnsupportedAdSizeException;

    public abstract void setCallback(BannerClickListener callback);
}
