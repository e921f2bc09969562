/*
 * Ends a native ad load when its timer fires. If the instance has a listener, the timeout is
 * logged with the ad unit id, the instance becomes NOT_AVAILABLE and the listener is told the load
 * did not succeed.
 */
package app.ads.mediation.timeout;

import java.util.TimerTask;
import app.ads.mediation.timeout.logging.LogTags;
import app.common.internal.core.StringUtils;

public class NativeTimeoutTask extends TimerTask {

    public final NativeAdInstance nativeAdInstance;

    public NativeTimeoutTask(NativeAdInstance nativeAdInstance) {
        this.nativeAdInstance = nativeAdInstance;
    }

    @Override
    public void run() {
        NativeAdInstance adInstance = nativeAdInstance;
        if (adInstance.listener != null) {
            adInstance.controller.log(LogTags.Tag.NATIVE, StringUtils.begin("Timeout for ").append(adInstance.adUnitId).toString(), 0);
            // The state changes before the callback, so the listener already sees NOT_AVAILABLE.
            adInstance.setState(MediationTypes.AdState.NOT_AVAILABLE);
            ((NativeAdManager) adInstance.listener).onLoaded(false, adInstance);
        }
    }
}
