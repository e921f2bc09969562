/*
 * Maps a numeric ad-load failure code to an AdLoadError tagged with the ad it came from and hands
 * it to the listener, which must also be an AdErrorListener; with no listener set, the code is
 * dropped.
 */
package applovin.banner;

import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdLoadError.ErrorType;
import app.ads.network.mediation.AdBase;
import ad.banner.show.AdErrorListener;

public final class AdLoadErrorReporter {
    public AdBase networkAd = null;
    public AdEventListener listener = null;

    public AdLoadErrorReporter(AdBase networkAd) {
        this.networkAd = networkAd;
    }

    public void reportError(int nativeErrorCode) {
        if (this.listener != null) {
            ErrorType errorType = ErrorType.UNKNOWN;
            // Codes as passed to AppLovin's failedToReceiveAd
            switch (nativeErrorCode) {
                case 204:
                    errorType = ErrorType.NO_MORE_INVENTORY;
                    break;
                case -103:
                case -102:
                    errorType = ErrorType.NETWORK;
                    break;
            }
            // For example, 204 gives NO_MORE_INVENTORY, -102 gives NETWORK and 500 stays UNKNOWN;
            // the raw code travels on as its decimal text.
            app.ads.network.mediation.AdLoadError error = new app.ads.network.mediation.AdLoadError(this.networkAd, errorType, Integer.toString(nativeErrorCode));
            ((AdErrorListener)this.listener).onError(error);
        }
    }

}
