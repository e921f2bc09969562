/*
 * Turns a Tapjoy placement's content check into a load failure for the wrapped ad. When no content
 * is available and a listener is set, the listener gets an AdLoadError of type NO_MORE_INVENTORY.
 */
package app.ads.network.tapjoy;

import com.tapjoy.TJPlacement;

import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdBase;
import ad.banner.show.AdErrorListener;

public final class PlacementRequestHandler {
    public AdBase tapjoyAd = null;
    public AdEventListener listener = null;

    public PlacementRequestHandler(AdBase tapjoyAd) {
        this.tapjoyAd = tapjoyAd;
    }

    public final void onContentChecked(TJPlacement tjPlacement) {
        // If content is available, nothing is called here.
        if (!tjPlacement.isContentAvailable() && this.listener != null) {
            AdLoadError error = new AdLoadError(this.tapjoyAd, AdLoadError.ErrorType.NO_MORE_INVENTORY, null);
            ((AdErrorListener) this.listener).onError(error);
        }
    }
}
