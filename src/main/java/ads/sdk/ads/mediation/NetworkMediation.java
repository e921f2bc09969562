package ads.sdk.ads.mediation;

import ad.model.ActionKinds.AdInfo;

/**
 * Takes the SDK config that came with a network order.
 */
public interface NetworkMediation {
    void onConfigUpdated(AdInfo config);
}
