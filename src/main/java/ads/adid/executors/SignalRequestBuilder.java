/*
 * Builds a JSON payload from a stored response body and signals string, ignoring the function's
 * input, and returns it inside an already-completed future.
 */
package ads.adid.executors;

import app.sdk.ads.internal.common.tasks.TaskFutures;

import com.google.android.gms.internal.ads.zzua;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignalRequestBuilder implements AsyncFunction {

    public final zzua requestInfo;

    public SignalRequestBuilder(SignalModule signalModule, zzua requestInfo) {
        this.requestInfo = requestInfo;
    }

    // Packs the stored body and signals into a request/response/flags payload.
    @Override
    public final ListenableFuture apply(Object obj) throws JSONException {
        String responseBody = this.requestInfo.responseBody;
        String signalsJson = this.requestInfo.signalsJson;
        JSONObject payload = new JSONObject();
        JSONObject request = new JSONObject();
        JSONObject response = new JSONObject();
        response.put("headers", new JSONObject());
        response.put("body", responseBody);
        request.put("base_url", "");
        // A signals string that is not a JSON object makes this constructor throw JSONException,
        // which escapes apply directly instead of producing a failed future.
        request.put("signals", new JSONObject(signalsJson));
        // For body "x" and signals "{}" the result is
        // {"request":{"base_url":"","signals":{}},"response":{"headers":{},"body":"x"},"flags":{}};
        // with org.json, a null body removes the "body" key.
        payload.put("request", request);
        payload.put("response", response);
        payload.put("flags", new JSONObject());
        return TaskFutures.immediateFuture(payload);
    }
}
