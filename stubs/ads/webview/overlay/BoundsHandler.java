// Stand-in for AdColony's set_bounds handlers: moves and resizes the view to x, y, width, height.
package ads.webview.overlay;

import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONObject;

import sdk.core.SdkUtils;

public class BoundsHandler extends ViewHandler<View> {
    public BoundsHandler(View view, int id, AdContainer container) {
        super(view, id, container);
    }

    @Override
    public void apply(JSONObject json) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.width = SdkUtils.getInt(json, "width");
        params.height = SdkUtils.getInt(json, "height");
        params.setMargins(SdkUtils.getInt(json, "x"), SdkUtils.getInt(json, "y"), 0, 0);
        view.setLayoutParams(params);
    }
}
