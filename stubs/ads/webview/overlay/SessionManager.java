// Stand-in for AdColony's web view sessions (module ids); also the bridge the web views talk through.
package ads.webview.overlay;

import java.util.HashMap;
import java.util.Map;

public final class SessionManager {
    private final Map<Integer, AdWebView> sessions = new HashMap<>();
    private int lastId;

    public SessionManager getBridge() {
        return this;
    }

    public int addSession(AdWebView view) {
        sessions.put(++lastId, view);
        return lastId;
    }

    public void removeSession(int moduleId) {
        sessions.remove(moduleId);
    }
}
