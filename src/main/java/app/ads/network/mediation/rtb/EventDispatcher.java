package app.ads.network.mediation.rtb;

import ad.banner.show.AdErrorListener;
import app.ads.network.mediation.AdBase;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdLoadError;

import java.io.IOException;

/**
 * Hands an RTB ad's load failure to the core's load listener: a failed download as a network
 * error, anything else as unknown.
 */
public final class EventDispatcher {
    public final AdBase adapter;
    public AdEventListener listener;

    public EventDispatcher(AdBase adapter) {
        this.adapter = adapter;
    }

    /**
     * Errors are dropped while no listener is set, and the listener must be an AdErrorListener or
     * the cast throws. A null exception goes out as UNKNOWN with the message "null".
     */
    public void dispatchError(Exception e) {
        if (listener != null) {
            ((AdErrorListener) listener).onError(new AdLoadError(adapter, e instanceof IOException
                    ? AdLoadError.ErrorType.NETWORK : AdLoadError.ErrorType.UNKNOWN, String.valueOf(e)));
        }
    }
}
