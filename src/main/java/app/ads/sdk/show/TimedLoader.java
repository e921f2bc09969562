package app.ads.sdk.show;

import ad.banner.ad.model.config.AppEntry;
import ad.banner.show.LoadState;

/**
 * A waterfall the loader timer drives: it advances when its state has changed since the last tick
 * and settles networks whose load timed out.
 */
public interface TimedLoader extends Loader {
    /**
     * The timer compares this value between runs to tell whether the state has changed since its
     * last tick.
     */
    long getTick();

    void advance();

    NetworkLoadResult resultFor(AppEntry entry);

    void onResult(AppEntry entry, LoadState state);
}
