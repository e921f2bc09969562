package app.ads.sdk.show;

import ad.banner.show.LoaderTimer;

/**
 * Ties the loader timer to the waterfall whose timeouts it settles.
 */
public final class TimedLoaderMarker implements LoaderTimer.TimeoutTarget {
    /**
     * The waterfall whose timed-out network loads the timer settles. It is set once, at
     * construction.
     */
    public final TimedLoader timedLoader;

    public TimedLoaderMarker(TimedLoader loader) {
        this.timedLoader = loader;
    }
}
