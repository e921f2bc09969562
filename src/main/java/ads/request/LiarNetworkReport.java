/*
 * Adds a network name under "n" to the placement JSON from BaseReport and posts the result to the
 * liar network report path under the SDK base URL, turning 4xx and 5xx statuses into exceptions.
 * onFailure is not overridden here, so the inherited handling applies.
 */
package ads.request;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import ads.placement.PlacementRef;
import app.ads.core.SdkConfig;
import ads.network.exception.ClientException;
import ads.network.exception.ServerException;

import org.json.JSONException;
import org.json.JSONObject;

/* Simple report for a liar network */
public final class LiarNetworkReport extends BaseReport {
    public String name = null;

    private static final String LIAR_NETWORK_REPORT_URL = "report/liar_network";

    @Override
    public final JSONObject toJson(final PlacementRef placementRef) throws JSONException {
        JSONObject json = super.toJson(placementRef);
        // Unlike EventReport, name is put without a null check; org.json then drops "n" when name
        // is still null.
        json.put("n", name);
        return json;
    }

    @Override
    public final void send() throws ServerException,
            ClientException,
            IOException,
            JSONException {
        HttpURLConnection connection = null;
        try {
            final URL url = new URL(SdkConfig.getBaseUrl() + LIAR_NETWORK_REPORT_URL);

            connection = openConnection(url, buildRequestBody());

            final int responseCode = connection.getResponseCode();
            if(responseCode >= 400 && responseCode < 500) {
                throw new ClientException(responseCode);
            }
            if(responseCode >= 500) {
                throw new ServerException("Server Error : " + responseCode);
            }
        } finally {
            // The connection is still null when openConnection threw, so only a connection that
            // was actually opened is disconnected, on success and on either exception.
            if(connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public final String getRequestName() {
        return "LiarNetworkReport";
    }
}
