/*
 * Caches a placement's media creatives one download at a time. preloadAll walks the creatives in
 * order and stops at the first one that load starts downloading. When that download finishes,
 * onLoad calls preloadAll again for the creative's parent, which skips the files now cached and
 * moves on. The chain ends when a pass starts nothing and onComplete fires.
 */
package app.ads.sdk.core.cache.loader;

import common.util.DeviceUtils;
import app.ads.network.markup.rtb.RtbResource;
import ads.markup.Creative;
import ads.markup.ResourceType;

import java.util.Iterator;

public final class MediaCacheLoader extends CreativeCacheLoader {

    @Override
    public final boolean allCached(RtbResource adType) {
        boolean z = true;
        Iterator it = DeviceUtils.getCreatives(adType, ResourceType.MEDIA, false).iterator();
        // Stops at the first creative without a file, so a single miss makes the result false.
        while (z && it.hasNext()) {
            z = isCached((Creative) it.next());
        }
        return z;
    }

    @Override
    public final void preload(RtbResource adType) {
        preloadAll(adType);
    }

    // Starts the next pending download; reports completion once every creative is cached
    public final void preloadAll(RtbResource placement) {
        CacheListener unitCallback = this.callback;
        try {
            Iterator it = DeviceUtils.getCreatives(placement, ResourceType.MEDIA, false).iterator();
            while (it.hasNext()) {
                if (load((Creative) it.next())) {
                    return;
                }
            }
            if (unitCallback != null) {
                unitCallback.onComplete();
            }
        } catch (Exception e) {
            if (unitCallback != null) {
                unitCallback.onError(e);
            }
        }
    }

    @Override
    public final void onLoad(Creative creative) {
        preloadAll(creative.parent);
    }
}
