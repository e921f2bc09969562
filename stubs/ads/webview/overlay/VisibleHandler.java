// Stand-in for AdColony's set_visible handlers: shows or hides the view.
package ads.webview.overlay;

import android.view.View;

import org.json.JSONObject;

import sdk.core.SdkUtils;

public class VisibleHandler extends ViewHandler<View> {
    public VisibleHandler(View view, int id, AdContainer container) {
        super(view, id, container);
    }

    @Override
    public void apply(JSONObject json) {
        view.setVisibility(SdkUtils.getBoolean(json, "visible") ? View.VISIBLE : View.INVISIBLE);
    }
}
