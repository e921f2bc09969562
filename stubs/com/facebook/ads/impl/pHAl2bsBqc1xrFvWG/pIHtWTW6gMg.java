// Stand-in for the Audience Network SDK's web-ad data (markup and its client token).
package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG;

import org.json.JSONObject;

public class pIHtWTW6gMg {
    public final String FwmIziMH0aaGK5UQmsh1bn;
    public final String cq2SaTlhcsNvh9dZaOzucW;

    public pIHtWTW6gMg(String markup, String clientToken) {
        this.FwmIziMH0aaGK5UQmsh1bn = markup;
        this.cq2SaTlhcsNvh9dZaOzucW = clientToken;
    }

    public static pIHtWTW6gMg Wpcsr5rwW4ci79kv(JSONObject data) {
        return new pIHtWTW6gMg(data.optString("markup"), data.optString("client_token"));
    }
}
