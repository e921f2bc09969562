// Stand-in for AdColony's ad sessions: their container ids, and the report of a message naming an unknown view.
package ads.webview.overlay;

import java.util.HashMap;
import java.util.Map;

public final class AdSessions {
    public final Map<String, Integer> containerIds = new HashMap<>();

    public void reportError(String message, String id) {
        AdLogger.log(0, LogConfig.error.level, "Message '" + message + "' sent with invalid id: " + id, LogConfig.error.category);
    }
}
