package ad.banner.show;

import android.content.Context;

/**
 * Gives the context the networks of a waterfall are attached to.
 */
public interface ContextProvider {
    /**
     * A banner's networks get the banner view's context.
     */
    Context getContext();
}
