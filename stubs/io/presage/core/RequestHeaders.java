// Stand-in for the Ogury SDK's request headers: the app's key, id and version.
package io.presage.core;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestHeaders {
    public final Map<String, String> values = new LinkedHashMap<>();

    public RequestHeaders(Context context, String apiKey, String appId, String appVersion) {
        values.put("apiKey", apiKey);
        values.put("appId", appId);
        values.put("appVersion", appVersion);
    }
}
