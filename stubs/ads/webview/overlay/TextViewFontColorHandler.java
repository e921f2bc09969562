// Stand-in for AdColony's TextView.set_font_color handler.
package ads.webview.overlay;

import org.json.JSONObject;

import sdk.core.SdkUtils;

public final class TextViewFontColorHandler extends ViewHandler<AdTextView> {
    public TextViewFontColorHandler(AdTextView view) {
        super(view, view.id, view.container);
    }

    @Override
    public void apply(JSONObject json) {
        view.setTextColor(ColorParser.parse(SdkUtils.getString(json, "font_color")));
    }
}
