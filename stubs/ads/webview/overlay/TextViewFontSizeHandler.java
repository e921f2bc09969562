// Stand-in for AdColony's TextView.set_font_size handler.
package ads.webview.overlay;

import org.json.JSONObject;

import sdk.core.SdkUtils;

public final class TextViewFontSizeHandler extends ViewHandler<AdTextView> {
    public TextViewFontSizeHandler(AdTextView view) {
        super(view, view.id, view.container);
    }

    @Override
    public void apply(JSONObject json) {
        view.setTextSize(SdkUtils.getInt(json, "font_size"));
    }
}
