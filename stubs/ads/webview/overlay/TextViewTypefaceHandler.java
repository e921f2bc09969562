// Stand-in for AdColony's TextView.set_typeface handler: font family 0 default, 1 serif, 2 sans serif, 3 monospace.
package ads.webview.overlay;

import android.graphics.Typeface;

import org.json.JSONObject;

import sdk.core.SdkUtils;

public final class TextViewTypefaceHandler extends ViewHandler<AdTextView> {
    public TextViewTypefaceHandler(AdTextView view) {
        super(view, view.id, view.container);
    }

    @Override
    public void apply(JSONObject json) {
        Typeface[] families = {Typeface.DEFAULT, Typeface.SERIF, Typeface.SANS_SERIF, Typeface.MONOSPACE};
        view.setTypeface(families[SdkUtils.getInt(json, "font_family")], view.getTypeface().getStyle());
    }
}
