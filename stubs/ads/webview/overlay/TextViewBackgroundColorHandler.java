// Stand-in for AdColony's TextView.set_background_color handler.
package ads.webview.overlay;

import org.json.JSONObject;

import sdk.core.SdkUtils;

public final class TextViewBackgroundColorHandler extends ViewHandler<AdTextView> {
    public TextViewBackgroundColorHandler(AdTextView view) {
        super(view, view.id, view.container);
    }

    @Override
    public void apply(JSONObject json) {
        view.setBackgroundColor(ColorParser.parse(SdkUtils.getString(json, "background_color")));
    }
}
