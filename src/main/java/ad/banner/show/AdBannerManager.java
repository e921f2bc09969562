package ad.banner.show;

import app.ads.sdk.core.ListenerDispatcher;

import com.bribetra.sdk.BannerView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A BannerView's listeners: the app's com.AdListener and the banner managers' own listeners.
 */
public final class AdBannerManager {
    public final BannerView bannerView;
    /**
     * The wrapper synchronizes single add and remove calls. Iterating over the set still needs the
     * set's own lock.
     */
    public final Set<Object> listeners = Collections.synchronizedSet(new HashSet<>());

    public AdBannerManager(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    /** A banner is now visible in the view: the app's listeners hear it was shown. */
    public void setBannerShown(boolean visible) {
        // Hiding the banner dispatches nothing.
        if (visible) {
            ListenerDispatcher.dispatch(listeners, new BannerViewCallback(this));
        }
    }
}
