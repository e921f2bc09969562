// Stand-in for ironSource's demand-only interstitial listener (its name in these files).
package app.mediation.sdk.listeners;

import app.mediation.sdk.errors.AdError2;

public interface AdCallbacks {
    void onAdAvailable(String instanceId);

    void onAdReady(String instanceId);

    void onLoadError(String instanceId, AdError2 error);

    void onShowSucceeded(String instanceId);

    void onShowFailed(String instanceId, AdError2 error);

    void onClicked(String instanceId);

    void onClosed(String instanceId);
}
