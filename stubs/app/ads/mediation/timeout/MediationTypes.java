// Stand-in for ironSource's ad states: waiting for the SDK, given up, loaded, not loaded.
package app.ads.mediation.timeout;

public final class MediationTypes {
    public enum AdState {
        INIT_PENDING, INIT_FAILED, AVAILABLE, NOT_AVAILABLE
    }
}
