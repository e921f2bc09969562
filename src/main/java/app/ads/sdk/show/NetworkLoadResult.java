package app.ads.sdk.show;

import ad.banner.show.LoadState;

/**
 * The outcome the timer settles a network's load with.
 */
public final class NetworkLoadResult {
    public LoadState outcome;

    /**
     * Starts with the given state until setOutcome replaces it; getResult returns the latest.
     */
    public NetworkLoadResult(LoadState current) {
        this.outcome = current;
    }

    public void setOutcome(LoadState outcome) {
        this.outcome = outcome;
    }

    public LoadState getResult() {
        return outcome;
    }
}
