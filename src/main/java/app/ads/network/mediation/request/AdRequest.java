package app.ads.network.mediation.request;

import app.ads.network.mediation.AdCallback;

/**
 * Marker for requests; adds nothing beyond AdCallback.
 */
public interface AdRequest extends AdCallback {
}
