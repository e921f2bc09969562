// Stand-in for ironSource's native ad instance: its ad unit, state, manager and logger.
package app.ads.mediation.timeout;

import app2.AdLogger;

public final class NativeAdInstance {
    public final String adUnitId;
    public final NativeAdManager listener;
    public final AdLogger controller = AdLogger.getInstance();
    public volatile MediationTypes.AdState state = MediationTypes.AdState.INIT_PENDING;

    public NativeAdInstance(String adUnitId, NativeAdManager listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void setState(MediationTypes.AdState state) {
        this.state = state;
    }
}
