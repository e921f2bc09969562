package ad.banner.show;

import ads.sdk.ads.error.ads.AdErrorChain;
import ads.sdk.ads.mediation.NetworkOrderRequester;

import android.os.Handler;
import android.os.Looper;

/**
 * Refreshes the network order once the config's time to live has passed since the last
 * request finished.
 */
public final class RequestScheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ConfigStore configStore;
    public NetworkOrderRequester requester;

    public RequestScheduler(ConfigStore configStore) {
        this.configStore = configStore;
    }

    /**
     * Each finished request restarts the refresh timer. No refresh is scheduled without a config,
     * without a positive TTL or without a requester.
     */
    public void onRequestFinished(boolean refresh, AdErrorChain errors) {
        ad.model.ActionKinds.ServerConfig config = configStore.getValue(true, true);
        // A null token removes every pending callback on this handler, so at most one refresh is
        // ever queued.
        handler.removeCallbacksAndMessages(null);
        if (config != null && config.configTtlMs > 0 && requester != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs on the main looper, so the refresh request starts on the main thread.
                    requester.requestNetworkOrder(true, "refresh", null);
                }
            }, config.configTtlMs);
        }
    }
}
