// Stand-in for AdColony's SDK host: display, ad sessions, module web views and the container touches make current.
package ads.webview.overlay;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AppLifecycleHost {
    public final DeviceInfo deviceInfo;
    public final Map<Integer, AdWebView> modules = new HashMap<>();
    public Integer currentTargetId;
    private final AdSessions adSessions = new AdSessions();
    private final SessionManager sessionManager = new SessionManager();

    public AppLifecycleHost(Context context) {
        this.deviceInfo = new DeviceInfo(context);
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public AdSessions getAdSessions() {
        return adSessions;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
