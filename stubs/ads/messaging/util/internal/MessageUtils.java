// Stand-in for AdColony's message helpers: log text builders, and sending a message to the handlers of its type.
package ads.messaging.util.internal;

import ads.webview.overlay.AdCommand;

import org.json.JSONObject;

import sdk.core.SdkUtils;

public final class MessageUtils {
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static void sendMessage(JSONObject message, String typeKey, String type, JSONObject body) {
        SdkUtils.putString(message, typeKey, type);
        SdkUtils.dispatch(new AdCommand(type, body));
    }
}
