// Stand-in for ironSource's interstitial instance: its id, state and listener.
package app.ads.mediation.timeout;

public final class InterstitialAdInstance {
    public final String instanceId;
    public final InterstitialAdListener listener;
    public volatile MediationTypes.AdState state = MediationTypes.AdState.INIT_PENDING;

    public InterstitialAdInstance(String instanceId, InterstitialAdListener listener) {
        this.instanceId = instanceId;
        this.listener = listener;
    }

    public void setState(MediationTypes.AdState state) {
        this.state = state;
    }
}
