package ads.sdk.ads.mediation;

import ad.model.ActionKinds.ServerConfig;

/**
 * Takes the SDK config that came with a network order.
 */
public interface NetworkMediation {
    /**
     * Receives the parsed ServerConfig, not the raw JSON.
     */
    void onConfigUpdated(ServerConfig config);
}
