/*
 * Reports a click by posting a request body to the SDK's "click" endpoint, and adds the click's
 * name and optional type to the JSON built by the base request. send maps HTTP failure codes to
 * client or server exceptions and releases the connection on every path.
 */
package ads.request;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.core.SdkConfig;
import ads.sdk.ads.model.ads.Event;
import ads.placement.PlacementRef;
import ads.network.exception.ClientException;
import ads.network.exception.ServerException;

public final class ClickEvent extends GenericAdRequest {
    public Event eventType;
    public String eventName;

    @Override
    public final void send() throws ServerException, ClientException, IOException, JSONException {
        URL url = new URL(SdkConfig.getBaseUrl() + "click");
        HttpURLConnection conn = null;
        try {
            conn = openConnection(url, buildRequestBody());
            int responseCode = conn.getResponseCode();
            // Codes 400–499 become ClientException carrying the code, and 500 and above become
            // ServerException, so any code below 400, such as 302, returns without error.
            if (responseCode >= 400 && responseCode < 500) {
                throw new ClientException(responseCode);
            }

            if (responseCode >= 500) {
                throw new ServerException("Server Error : " + String.valueOf(responseCode));
            }
        } finally {
            // This runs on success and after either exception; conn is still null if
            // openConnection threw.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    public final JSONObject toJson(PlacementRef defaultPlacement) throws JSONException {
        JSONObject json = super.toJson(defaultPlacement);
        json.put("n", this.eventName);
        // With no type, the "i" key is left out of the JSON.
        if (this.eventType != null) {
            json.put("i", this.eventType.currentType);
        }

        return json;
    }

    @Override
    public final String getRequestName() {
        return "Click";
    }
}
