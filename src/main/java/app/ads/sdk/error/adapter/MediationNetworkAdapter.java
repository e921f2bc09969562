package app.ads.sdk.error.adapter;

import app.ads.error.CodedAdError;

/**
 * A network's loaded ad cannot be shown; the waterfall goes on to the next one.
 */
public final class MediationNetworkAdapter extends CodedAdError {
    public MediationNetworkAdapter(String network) {
        super("NETWORK_NOT_READY", network + " has no ad ready to show.");
    }
}
