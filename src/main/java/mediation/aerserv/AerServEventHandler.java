package mediation.aerserv;

import com.aerserv.sdk.AerServEvent;

import app.ads.network.mediation.AdError;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.MediationAd;

import java.util.List;

public final class AerServEventHandler {

    public MediationAd owner = null;
    public AdEventListener bannerListener = null;
    public boolean preloaded = false;

    public AerServEventHandler(MediationAd c) {
        this.owner = c;
    }

    /**
     * Returns true when the event is fully handled here, and false to let the caller process it.
     */
    public final boolean handleEvent(AerServEvent event, List<Object> arguments) {
        switch (event) {
            case AD_LOADED:
                return true;

            case AD_FAILED:
                String failureMessage = null;
                // A message is taken only when the first argument is a String. Otherwise the error
                // carries a null message.
                if (arguments.size() > 0 && arguments.get(0) instanceof String) {
                    failureMessage = (String) arguments.get(0);
                }

                AdError.ErrorType type =
                        AdError.ErrorType.UNKNOWN;
                // Only this exact SDK text maps to NO_MORE_INVENTORY; any other failure is
                // UNKNOWN.
                if ("No ad available for this request.".equals(failureMessage)) {
                    type =
                            AdError.ErrorType.NO_MORE_INVENTORY;
                }
                AdError
                        error = new AdError(owner, type, failureMessage);

                if (bannerListener != null) {
                    bannerListener.onAdError(error);
                }

                return true;

            case PRELOAD_READY:
                // The flag is set before notifying the listener, so isReady already reports true
                // inside onAdLoaded.
                preloaded = true;
                if (bannerListener != null) {
                    bannerListener.onAdLoaded();
                }
                return true;

            default:
                return false;
        }
    }
}
