/*
 * Fails a pending interstitial init when its timer fires. If the instance is still INIT_PENDING
 * and has a listener, it is moved to INIT_FAILED and the listener gets a "Timeout" error.
 */
package app.ads.mediation.timeout;

import java.util.TimerTask;
import app.ads.mediation.timeout.InterstitialAdListener;
import app.mediation.sdk.errors.AdError2;
import app.sdk.internal.core.errors.ErrorUtils;

public class InterstitialTimeoutTask extends TimerTask {

    public final InterstitialAdInstance adInstance;

    public InterstitialTimeoutTask(InterstitialAdInstance adInstance) {
        this.adInstance = adInstance;
    }

    @Override
    public void run() {
        InterstitialAdInstance instance = adInstance;
        if (instance.state == MediationTypes.AdState.INIT_PENDING && instance.listener != null) {
            // The state is set before the callback, so the listener sees INIT_FAILED and a later
            // run finds the guard false.
            instance.setState(MediationTypes.AdState.INIT_FAILED);
            InterstitialAdListener listener = instance.listener;
            AdError2 adError = ErrorUtils.ErrorBuilder.createError("Timeout", "Interstitial");
            ((InterstitialManager) listener).onError(adError, instance);
        }
    }
}
