package appnext.mediation;

import ad.banner.show.AdErrorListener;
import app.ads.network.mediation.AdBase;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.listener.InterstitialShowListener;

import com.appnext.core.AppnextError;

/**
 * The load of one AppNext ad (banner or interstitial): whether it loaded, the core's load task
 * it reports to, and its failures by AppNext's error message ("No Ads" is no fill).
 */
public final class AppNextLoadState {
    public final AdBase ad;
    public AdEventListener eventListener;
    public InterstitialShowListener listener;
    public boolean loaded;

    public AppNextLoadState(AdBase ad) {
        this.ad = ad;
    }

    public void reportError(String message) {
        // With no event listener set, the failure is dropped without a report.
        if (eventListener != null) {
            // Only a message equal to AppnextError.NO_ADS counts as no fill; any other, null
            // included, is UNKNOWN. The listener must be an AdErrorListener.
            AdLoadError.ErrorType type = AppnextError.NO_ADS.equals(message)
                    ? AdLoadError.ErrorType.NO_MORE_INVENTORY : AdLoadError.ErrorType.UNKNOWN;
            ((AdErrorListener) eventListener).onError(new AdLoadError(ad, type, message));
        }
    }
}
