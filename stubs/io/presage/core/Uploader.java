// Stand-in for the Ogury SDK's event uploader: it turns an event into the bytes to send and hands them on.
package io.presage.core;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class Uploader {
    public final Context context;
    public final CacheEvent event;
    public final UploadCallback callback;

    public Uploader(Context context, CacheEvent event, UploadCallback callback) {
        this.context = context;
        this.event = event;
        this.callback = callback;
    }

    public void start(RequestParams params, boolean async, Void... unused) throws RequestException {
        byte[] bytes;
        try {
            bytes = new JSONObject().put("timestamp", event.timestamp).put("slot", event.slotId)
                    .put("data", event.data).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new RequestException(e);
        }
        if (async) {
            new Thread(() -> callback.onReady(bytes)).start();
        } else {
            callback.onReady(bytes);
        }
    }

    public interface UploadCallback {
        void onReady(byte[] data);
    }
}
