/*
 * Base for loaders that download a placement's creatives into app-private files and report
 * progress through a CacheListener. load checks whether a creative's file already exists; if it
 * does, load refreshes the file's modification time, and if not, it builds an AdInfo download
 * request using timeouts and attempts from the ConfigStore and runs it. When that request
 * finishes, infoHandler hands the creative to the subclass's onLoad, while failures go straight to
 * callback.onError. The store is fetched at construction, and callback must be set before
 * downloads finish for any events to be delivered.
 */
package app.ads.sdk.core.cache.loader;

import ad.banner.show.ConfigStore;
import ad.model.ActionKinds;
import app.ads.network.markup.rtb.RtbResource;
import ads.markup.Creative;
import app.ads.sdk.request.AdInfo;
import ads.request.BaseAdRequest;
import app.ads.core.AdProcessUtils;
import app.ads.core.SdkContext;

import java.io.File;
import java.util.Date;

public abstract class CreativeCacheLoader {

    public interface CacheListener {

        void onStart();

        void onComplete();

        void onError(Exception exc);

        /** The ad shown from the cached creatives was closed. */
        default void onClosed() {
        }
    }

    /**
     * Read for server settings each time a download is started.
     */
    public ConfigStore store = null;
    /**
     * May stay null; every use checks it first, so events are simply dropped.
     */
    public CacheListener callback = null;

    // Each finished download goes on with the rest of its placement
    public AdInfo.Listener infoHandler = new AdInfo.Listener() {
        @Override
        public final void onLoaded(AdInfo request) {
            onLoad(request.creative);
        }

        @Override
        public final void onError(AdInfo request, Exception error) {
            if (callback != null) {
                callback.onError(error);
            }
        }
    };

    public BaseAdRequest.RequestListener requestListener = new BaseAdRequest.RequestListener() {
        @Override
        public final void onRequest(BaseAdRequest request) {
        }
    };

    public abstract void onLoad(Creative creative);

    public CreativeCacheLoader() {
        this.store = ConfigStore.getInstance();
    }

    public abstract boolean allCached(RtbResource placement);

    public abstract void preload(RtbResource placement);

    /**
     * A creative counts as cached when the file named by AdProcessUtils.getFileName exists in the
     * app's file directory.
     */
    public static boolean isCached(Creative creative) {
        boolean z = true;
        // Creatives without a URL have nothing to download and count as cached
        if (creative.hasUrl()) {
            z = SdkContext.appContext.getFileStreamPath(AdProcessUtils.getFileName(creative)).exists();
        }
        return z;
    }

    /**
     * Starts downloading the creative if it is not cached yet.
     *
     * @return true if a download was started
     */
    public final boolean load(Creative creative) {
        // Stays true only on the branch that starts a download; both other branches clear it.
        boolean z = true;
        (new Object[1])[0] = creative.getName();
        if (creative.hasUrl()) {
            if (isCached(creative)) {
                (new Object[1])[0] = creative.getName();
                File cacheFile = SdkContext.appContext.getFileStreamPath(AdProcessUtils.getFileName(creative));
                // Touch the cached file so it counts as recently used
                if (cacheFile.exists()) {
                    cacheFile.setLastModified(new Date().getTime());
                }
                z = false;
            } else {
                AdInfo adInfo = new AdInfo();
                adInfo.creative = creative;
                adInfo.adUnit = creative.parent.adUnit;
                adInfo.handler = this.infoHandler;
                adInfo.requestListener = this.requestListener;
                ActionKinds.ServerConfig settings = this.store.getValue(true, true);
                Integer num = settings.timeoutMs;
                // A missing or non-positive setting falls back to 15000.
                if (num == null || num.intValue() <= 0) {
                    adInfo.timeoutMs = 15000;
                } else {
                    adInfo.timeoutMs = num;
                }
                Long num2 = settings.loadTimeoutMs;
                if (num2 == null || num2.intValue() <= 0) {
                    adInfo.loadTimeoutMs = 15000;
                } else {
                    adInfo.loadTimeoutMs = num2;
                }
                // At least one attempt is made, even when the setting is zero or negative.
                adInfo.maxAttempts = Math.max(1, settings.attempts);
                adInfo.execute();
            }
        } else {
            (new Object[1])[0] = creative.getName();
            z = false;
        }
        return z;
    }
}
