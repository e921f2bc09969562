// Stand-in for AdColony's device info: the display's scale.
package ads.webview.overlay;

import android.content.Context;

public final class DeviceInfo {
    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public float getDisplayScale() {
        return context.getResources().getDisplayMetrics().density;
    }
}
