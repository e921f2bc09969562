/*
 * Serializes an event, with optional error details and a resource id, onto the JSON that
 * BaseReport builds for a placement, and posts it to the event report path under the SDK base URL.
 * send turns 4xx and 5xx statuses into exceptions and disconnects any connection it opened, while
 * failures passed to onFailure are dropped.
 */
package ads.request;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import app.ads.network.markup.rtb.RtbResource;
import ads.placement.PlacementRef;
import app.ads.core.SdkConfig;
import ads.network.exception.ClientException;
import ads.network.exception.ServerException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Simple report for events
 */
public final class EventReport extends BaseReport {
    public String name;
    public String errorMessage;
    public String errorCode;
    public String reason;

    public RtbResource info;

    private static final String EVENT_REPORT_URL = "report/event";

    @Override
        public final JSONObject toJson(final PlacementRef placementRef) throws JSONException {
        JSONObject json = super.toJson(placementRef);
        if(errorMessage != null) {
            json.put("e", errorMessage);
        }
        // Put without a null check; with org.json a null value removes the key, so "erc" is absent
        // when errorCode is null.
        json.put("erc", errorCode);

        if(info != null) {
            // Only the resource id is sent, not the rest of the RtbResource.
            json.put("i", info.id);
        }

        if(name != null) {
            json.put("n", name);
        }
        // Empty reasons are skipped as well as null ones, so "" never reaches the payload.
        if(reason != null && reason.length() != 0) {
            json.put("r", reason);
        }
        return json;
    }

    @Override
        public final void send() throws ServerException,
            ClientException,
            IOException,
            JSONException {
        HttpURLConnection connection = null;
        try {
            final URL url = new URL(SdkConfig.getBaseUrl() + EVENT_REPORT_URL);

            connection = openConnection(url, buildRequestBody());

            final int responseCode = connection.getResponseCode();
            // Statuses 400 to 499 raise ClientException carrying the code, and 500 and above raise
            // ServerException; anything below 400, such as 200 or 302, returns normally.
            if(responseCode >= 400
                    && responseCode < 500) {
                throw new ClientException(responseCode);
            }
            if(responseCode >= 500) {
                throw new ServerException("Server Error : "+responseCode);
            }
        } finally {
            if(connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public final void onFailure(final Throwable throwable) {
        // Errors are ignored for event reports
    }

    @Override
    public final String getRequestName() {
        return "EventReport";
    }
}
