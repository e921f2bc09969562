// Stand-in for ironSource's interstitial manager: an instance's load error goes to the demand-only listener.
package app.ads.mediation.timeout;

import app.mediation.sdk.errors.AdError2;
import app.mediation.sdk.listeners.AdCallbacks;

import com.ironsource.mediationsdk.IronSourceObject;

public final class InterstitialManager implements InterstitialAdListener {
    public void onError(AdError2 error, InterstitialAdInstance instance) {
        AdCallbacks listener = IronSourceObject.getInstance().getListener();
        if (listener != null) {
            listener.onLoadError(instance.instanceId, error);
        }
    }
}
