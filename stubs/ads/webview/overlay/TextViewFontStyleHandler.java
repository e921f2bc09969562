// Stand-in for AdColony's TextView.set_font_style handler: 0 normal, 1 bold, 2 italic, 3 both.
package ads.webview.overlay;

import org.json.JSONObject;

import sdk.core.SdkUtils;

public final class TextViewFontStyleHandler extends ViewHandler<AdTextView> {
    public TextViewFontStyleHandler(AdTextView view) {
        super(view, view.id, view.container);
    }

    @Override
    public void apply(JSONObject json) {
        view.setTypeface(view.getTypeface(), SdkUtils.getInt(json, "font_style"));
    }
}
