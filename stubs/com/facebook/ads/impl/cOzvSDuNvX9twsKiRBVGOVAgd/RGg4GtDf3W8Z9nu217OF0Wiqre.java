// Stand-in for the Audience Network SDK's event sender: keeps every event it was given, with its
// delivery ("immediate" or "deferred"), and answers with the event's request id.
package com.facebook.ads.impl.cOzvSDuNvX9twsKiRBVGOVAgd;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class RGg4GtDf3W8Z9nu217OF0Wiqre {
    /** Everything sent, in order: the event's fields by name. */
    public static final List<Map<String, Object>> SENT = Collections.synchronizedList(new ArrayList<>());

    public RGg4GtDf3W8Z9nu217OF0Wiqre(Context context) {
    }

    public void Wpcsr5rwW4ci79kv(String adId, String delivery, String type, double sessionTime, String sessionId,
            Map<String, String> params, double time, UX6MPcZKbE4D callback) {
        Map<String, Object> event = new HashMap<>();
        String requestId = UUID.randomUUID().toString();
        event.put("id", requestId);
        event.put("token", adId);
        event.put("type", type);
        event.put("delivery", delivery);
        event.put("session_time", sessionTime);
        event.put("session_id", sessionId);
        event.put("time", time);
        event.put("data", params == null ? new HashMap<String, String>() : new HashMap<>(params));
        SENT.add(event);
        callback.Wpcsr5rwW4ci79kv(requestId);
    }
}
