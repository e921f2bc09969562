package app.ads.network.tapjoy;

import com.tapjoy.TJPlacement;

import app.ads.network.adapter.AdError;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.adapter.AdUnit;
import ad.banner.show.AdErrorListener;

public final class PlacementRequestHandler {
    public AdUnit placementConfig = null;
    public AdEventListener listener = null;

    public PlacementRequestHandler(AdUnit placementConfig) {
        this.placementConfig = placementConfig;
    }

    /**
     * Only reports NO_MORE_INVENTORY when no content is available; available content produces no
     * callback here.
     */
    public final void onContentChecked(TJPlacement tjPlacement) {
        if (!tjPlacement.isContentAvailable() && this.listener != null) {
            // The listener must also implement AdErrorListener, or the cast throws
            // ClassCastException.
            AdError error = new AdError(this.placementConfig, AdError.ErrorType.NO_MORE_INVENTORY);
            ((AdErrorListener) this.listener).onError(error);
        }
    }
}
