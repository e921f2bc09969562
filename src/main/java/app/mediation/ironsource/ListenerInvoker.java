package app.mediation.ironsource;

import app.ads.sdk.core.callback.Callback;
import ad.banner.show.NetworkOrderLoader;

/**
 * Notifies a load task that an ad is available.
 */
public final class ListenerInvoker implements Callback {

    /**
     * The helper argument is not kept; invoking only needs the load task it is given.
     */
    public ListenerInvoker(AdErrorMapper helper) {}

    @Override
    public final void accept(Object paramObject) {
        // The dispatched target must be a NetworkOrderLoader.LoadTask, or this cast throws
        // ClassCastException.
        NetworkOrderLoader.LoadTask localLoadTask = (NetworkOrderLoader.LoadTask) paramObject;
        localLoadTask.run();
    }
}
