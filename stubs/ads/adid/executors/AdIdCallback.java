// Stand-in for Google Mobile Ads' pending ad-id request: a future that the stored ad id completes.
package ads.adid.executors;

import com.google.common.util.concurrent.SettableFuture;

public final class AdIdCallback {
    public final SettableFuture<String> future = SettableFuture.create();

    public void deliver(String adId) {
        future.set(adId);
    }
}
