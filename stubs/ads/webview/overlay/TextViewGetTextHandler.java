// Stand-in for AdColony's TextView.get_text handler: replies with its view's text.
package ads.webview.overlay;

import org.json.JSONObject;

import sdk.core.SdkUtils;

public final class TextViewGetTextHandler extends ViewHandler<AdTextView> {
    public TextViewGetTextHandler(AdTextView view) {
        super(view, view.id, view.container);
    }

    @Override
    public void apply(JSONObject json) {
        JSONObject reply = new JSONObject();
        SdkUtils.putString(reply, "text", view.getText().toString());
        new AdCommand("TextView.get_text", json).reply(reply).send();
    }
}
