package app.ads.network.mediation;

import org.json.JSONObject;

/**
 * Receives an adapter's loaded ad description, e.g. the markup of a bid.
 */
public interface AdEvent {
    /**
     * The adapter is passed so one receiver can serve many ads.
     */
    void onEvent(AdAdapter adapter, JSONObject ad);
}
