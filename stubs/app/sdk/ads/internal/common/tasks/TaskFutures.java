// Stand-in for Google Mobile Ads' task helper that hands a built request on as a completed future.
package app.sdk.ads.internal.common.tasks;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import org.json.JSONObject;

public final class TaskFutures {
    public static ListenableFuture<JSONObject> immediateFuture(JSONObject payload) {
        return Futures.immediateFuture(payload);
    }
}
