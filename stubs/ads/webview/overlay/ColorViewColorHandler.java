// Stand-in for AdColony's ColorView.set_color handler: repaints its view.
package ads.webview.overlay;

import org.json.JSONObject;

import sdk.core.SdkUtils;

public final class ColorViewColorHandler extends ViewHandler<AdColorView> {
    public ColorViewColorHandler(AdColorView view) {
        super(view, view.id, view.container);
    }

    @Override
    public void apply(JSONObject json) {
        view.color = SdkUtils.getString(json, "color");
        view.setBackgroundColor(ColorParser.parse(view.color));
    }
}
