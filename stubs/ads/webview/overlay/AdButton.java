// Stand-in for AdColony's overlay button or label: init() places it at its command's bounds with its text.
package ads.webview.overlay;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;

import org.json.JSONObject;

import sdk.core.SdkUtils;

public final class AdButton extends Button {
    public final AdCommand command;
    public final int id;
    public final AdContainer container;

    public AdButton(Context context, int style, AdCommand command, int id, AdContainer container) {
        super(context, null, 0, style);
        this.command = command;
        this.id = id;
        this.container = container;
    }

    public AdButton(Context context, AdCommand command, int id, AdContainer container) {
        super(context);
        this.command = command;
        this.id = id;
        this.container = container;
    }

    public void init() {
        JSONObject json = command.json;
        setText(SdkUtils.getString(json, "text"));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(SdkUtils.getInt(json, "width"), SdkUtils.getInt(json, "height"));
        params.setMargins(SdkUtils.getInt(json, "x"), SdkUtils.getInt(json, "y"), 0, 0);
        container.addView(this, params);
    }
}
