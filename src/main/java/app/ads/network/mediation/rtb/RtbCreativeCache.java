package app.ads.network.mediation.rtb;

import ads.request.BaseAdRequest;
import app.ads.core.SdkContext;
import app.ads.network.markup.rtb.RtbResource;
import cache.executor.ExecutorRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * The RTB markups in use, whose creatives the cache keeps: an update deletes the cached creative
 * files of every other markup, on the pool the downloads run on.
 */
public final class RtbCreativeCache {
    public static RtbCreativeCache instance;

    public final List<String> adIds = new ArrayList<>();
    public final ExecutorService executor = ExecutorRegistry.getInstance().getExecutor(BaseAdRequest.Priority.LOW);

    public static synchronized RtbCreativeCache getInstance() {
        if (instance == null) {
            instance = new RtbCreativeCache();
        }
        return instance;
    }

    /**
     * Ids may repeat. Unregister removes only one occurrence, so a markup registered twice stays
     * in use until it is unregistered twice.
     */
    public synchronized void register(RtbResource markup) {
        adIds.add(markup.id);
    }

    public synchronized void unregister(RtbResource markup) {
        if (markup != null) {
            adIds.remove(markup.id);
        }
    }

    /**
     * The id is matched between underscores, so id 42 keeps cr_42_a but not cr_420_a.
     */
    public synchronized boolean isInUse(String fileName) {
        for (String adId : adIds) {
            if (fileName.startsWith("cr_" + adId + "_")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes every app file starting with cr_ that no registered id claims. Each name is checked
     * under the lock on its own, not the whole listing at once.
     */
    public final class UpdateTask implements Runnable {
        @Override
        public void run() {
            for (String name : SdkContext.appContext.fileList()) {
                if (name.startsWith("cr_") && !isInUse(name)) {
                    SdkContext.appContext.deleteFile(name);
                }
            }
        }
    }
}
