// Stand-in for AdColony's handler of messages to one overlay view: container, session and id must match.
package ads.webview.overlay;

import android.view.View;

import org.json.JSONObject;

import sdk.core.SdkUtils;

public abstract class ViewHandler<V extends View> implements ResultHandler {
    public final V view;
    public final int id;
    public final AdContainer container;

    public ViewHandler(V view, int id, AdContainer container) {
        this.view = view;
        this.id = id;
        this.container = container;
    }

    @Override
    public final void handle(AdCommand command) {
        if (container.matchesSession(command) && SdkUtils.getInt(command.json, "id") == id) {
            apply(command.json);
        }
    }

    public abstract void apply(JSONObject json);
}
