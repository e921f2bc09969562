// Stand-in for AdColony's message: its type (name) and JSON body; a reply goes back as "<name>.reply".
package ads.webview.overlay;

import ads.messaging.util.internal.MessageUtils;

import org.json.JSONObject;

public final class AdCommand {
    public final String name;
    public final JSONObject json;

    public AdCommand(String name, JSONObject json) {
        this.name = name;
        this.json = json;
    }

    public AdCommand reply(JSONObject body) {
        return new AdCommand(name + ".reply", body);
    }

    public void send() {
        MessageUtils.sendMessage(json, "m_type", name, json);
    }
}
