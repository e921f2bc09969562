// Stand-in for AdColony's TextView.set_text handler.
package ads.webview.overlay;

import org.json.JSONObject;

import sdk.core.SdkUtils;

public final class TextViewSetTextHandler extends ViewHandler<AdTextView> {
    public TextViewSetTextHandler(AdTextView view) {
        super(view, view.id, view.container);
    }

    @Override
    public void apply(JSONObject json) {
        view.setText(SdkUtils.getString(json, "text"));
    }
}
