// Stand-in for Google Mobile Ads' task helper that hands a built request on as a completed future.
package app.sdk.ads.internal.common.tasks;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import org.json.JSONObject;

public final class AdLogger {
    public static ListenableFuture<JSONObject> buildRequest(JSONObject payload) {
        return Futures.immediateFuture(payload);
    }
}
