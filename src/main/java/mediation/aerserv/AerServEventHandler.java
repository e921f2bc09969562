/*
 * Maps AerServ SDK events onto mediation callbacks for one ad and records whether preloading
 * finished. handleEvent returns true for events it consumed, so the caller skips its own handling.
 * The adapter sets loadListener and reads preloaded for isReady.
 */
package mediation.aerserv;

import com.aerserv.sdk.AerServEvent;

import ad.banner.show.AdErrorListener;
import ad.banner.show.NetworkOrderLoader;
import app.ads.network.mediation.AdBase;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdEventListener;

import java.util.List;

public final class AerServEventHandler {

    public AdBase networkAd = null;
    public AdEventListener loadListener = null;
    public boolean preloaded = false;

    public AerServEventHandler(AdBase c) {
        this.networkAd = c;
    }

    public final boolean handleEvent(AerServEvent event, List<Object> arguments) {
        switch (event) {
            // Consumed without any callback, because readiness is signalled by PRELOAD_READY
            // instead.
            case AD_LOADED:
                return true;

            case AD_FAILED:
                String failureMessage = null;
                // The message is taken only from a String first argument. Otherwise it stays null
                // and the type stays UNKNOWN.
                if (arguments.size() > 0 && arguments.get(0) instanceof String) {
                    failureMessage = (String) arguments.get(0);
                }

                AdLoadError.ErrorType type =
                        AdLoadError.ErrorType.UNKNOWN;
                // Only this exact message maps to NO_MORE_INVENTORY, and any other text is
                // UNKNOWN.
                if ("No ad available for this request.".equals(failureMessage)) {
                    type =
                            AdLoadError.ErrorType.NO_MORE_INVENTORY;
                }
                AdLoadError
                        error = new AdLoadError(networkAd, type, failureMessage);

                if (loadListener != null) {
                    ((AdErrorListener) loadListener).onError(error);
                }

                return true;

            case PRELOAD_READY:
                // The flag is set before notifying the listener, so isReady already reports true
                // inside the load callback.
                preloaded = true;
                // The cast requires the listener to be a NetworkOrderLoader.LoadTask.
                if (loadListener != null) {
                    ((NetworkOrderLoader.LoadTask) loadListener).run();
                }
                return true;

            default:
                // Unhandled events, such as AD_CLICKED, go back to the caller.
                return false;
        }
    }
}
