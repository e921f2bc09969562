// Stand-in for AdColony's overlay web view: attach() places it at its command's bounds (index -1 appends it).
package ads.webview.overlay;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.json.JSONObject;

import sdk.core.SdkUtils;

public final class AdWebView extends WebView {
    public final int moduleId;
    public int id;
    public AdContainer container;

    public AdWebView(Context context, AdCommand command, int id, SessionManager bridge, AdContainer container) {
        super(context);
        this.moduleId = bridge.addSession(this);
        attach(command, id, -1, container);
    }

    public void attach(AdCommand command, int id, int index, AdContainer container) {
        this.id = id;
        this.container = container;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        JSONObject json = command.json;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(SdkUtils.getInt(json, "width"), SdkUtils.getInt(json, "height"));
        params.setMargins(SdkUtils.getInt(json, "x"), SdkUtils.getInt(json, "y"), 0, 0);
        container.addView(this, index, params);
    }
}
