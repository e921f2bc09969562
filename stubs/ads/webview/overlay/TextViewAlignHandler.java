// Stand-in for AdColony's TextView.align handler: x and y alignment as in AdTextView.toGravity.
package ads.webview.overlay;

import org.json.JSONObject;

import sdk.core.SdkUtils;

public final class TextViewAlignHandler extends ViewHandler<AdTextView> {
    public TextViewAlignHandler(AdTextView view) {
        super(view, view.id, view.container);
    }

    @Override
    public void apply(JSONObject json) {
        view.setGravity(view.toGravity(true, SdkUtils.getInt(json, "x")) | view.toGravity(false, SdkUtils.getInt(json, "y")));
    }
}
