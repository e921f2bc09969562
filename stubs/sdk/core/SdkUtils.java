// Stand-in for AdColony's internal utilities: JSON reads and writes, message handlers by name, the SDK's host and context.
package sdk.core;

import android.content.Context;

import ads.webview.overlay.AdCommand;
import ads.webview.overlay.AppLifecycleHost;
import ads.webview.overlay.ResultHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkUtils {
    public static Context context;
    public static AppLifecycleHost host;
    private static final Map<String, List<ResultHandler>> handlers = new HashMap<>();

    public static int getInt(JSONObject json, String key) {
        return json.optInt(key);
    }

    public static String getString(JSONObject json, String key) {
        return json.optString(key);
    }

    public static boolean getBoolean(JSONObject json, String key) {
        return json.optBoolean(key);
    }

    public static void putInt(JSONObject json, String key, int value) {
        put(json, key, value);
    }

    public static void putString(JSONObject json, String key, String value) {
        put(json, key, value);
    }

    public static void putFloat(JSONObject json, String key, float value) {
        put(json, key, value);
    }

    public static void putDouble(JSONObject json, String key, double value) {
        put(json, key, value);
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static synchronized void registerHandler(String name, ResultHandler handler) {
        handlers.computeIfAbsent(name, k -> new ArrayList<>()).add(handler);
    }

    public static void dispatch(AdCommand command) {
        List<ResultHandler> named;
        synchronized (SdkUtils.class) {
            named = new ArrayList<>(handlers.getOrDefault(command.name, new ArrayList<>()));
        }
        for (ResultHandler handler : named) {
            handler.handle(command);
        }
    }

    public static AppLifecycleHost getHost() {
        return host;
    }

    public static Context getContext() {
        return context;
    }
}
