package app.ads.sdk.error.adapter;

import app.ads.error.CodedAdError;

/**
 * A network's loaded ad cannot be shown; the waterfall goes on to the next one.
 */
public final class NetworkNotReadyError extends CodedAdError {
    public NetworkNotReadyError(String network) {
        // Code NETWORK_NOT_READY; the network name leads the message text.
        super("NETWORK_NOT_READY", network + " has no ad ready to show.");
    }
}
