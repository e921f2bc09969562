// Stand-in for ironSource's demand-only rewarded video listener (its name in these files).
package app.mediation.sdk.listeners;

import app.mediation.sdk.errors.AdError2;
import app.mediation.sdk.transforms.FutureTransforms;

public interface Orientation {
    void onOpen(String instanceId);

    void onClose(String instanceId);

    void onError(String instanceId, AdError2 error);

    void onEvent(String instanceId, FutureTransforms placement);

    void onResult(String instanceId, FutureTransforms placement);

    void onStatus(String instanceId, boolean available);
}
