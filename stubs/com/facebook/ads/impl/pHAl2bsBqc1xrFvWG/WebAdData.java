// Stand-in for the Audience Network SDK's web-ad data (markup and its client token).
package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG;

import org.json.JSONObject;

public class WebAdData {
    public final String FwmIziMH0aaGK5UQmsh1bn;
    public final String cq2SaTlhcsNvh9dZaOzucW;

    public WebAdData(String markup, String clientToken) {
        this.FwmIziMH0aaGK5UQmsh1bn = markup;
        this.cq2SaTlhcsNvh9dZaOzucW = clientToken;
    }

    public static WebAdData Wpcsr5rwW4ci79kv(JSONObject data) {
        return new WebAdData(data.optString("markup"), data.optString("client_token"));
    }
}
