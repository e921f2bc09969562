package app.ads.network.mediation.request;

import app.ads.network.mediation.AdAdapter;

/**
 * Marker for requests; adds nothing beyond AdAdapter.
 */
public interface AdRequest extends AdAdapter {
}
