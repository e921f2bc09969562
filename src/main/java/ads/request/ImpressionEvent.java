/*
 * Reports an ad impression by posting to the SDK's "impression" endpoint, with the same HTTP error
 * mapping as the click request. toJson extends the base JSON with the event name and type, an
 * optional nested placement, native data, billing and filter flags, a creation timestamp and
 * placement info from the shared PlacementInfoRegistry.
 */
package ads.request;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.core.SdkConfig;
import ads.sdk.ads.config.placement.PlacementInfoRegistry;
import ads.sdk.ads.model.ads.Event;
import ads.placement.PlacementEntry;
import ads.placement.PlacementRef;
import ads.network.exception.ClientException;
import ads.network.exception.ServerException;

public final class ImpressionEvent extends GenericAdRequest {
    public Event eventType;
    public String eventName;
    public PlacementEntry nestedEvent;
    public Boolean billable;
    public JSONObject nativeData;
    public boolean filtered = false;
    /**
     * Epoch milliseconds taken when the object is built, so "ct" records creation time rather than
     * send time; the UTC calendar does not change this instant.
     */
    public long createdAt = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTime().getTime();

    @Override
    public final void send() throws ServerException, ClientException, IOException, JSONException {
        URL url = new URL(SdkConfig.getBaseUrl() + "impression");
        HttpURLConnection conn = null;
        try {
            conn = openConnection(url, buildRequestBody());
            int responseCode = conn.getResponseCode();

            // A 404 throws ClientException(404), a 503 throws ServerException, and codes below 400
            // return normally.
            if (responseCode >= 400 && responseCode < 500) {
                throw new ClientException(responseCode);
            }

            if (responseCode >= 500) {
                throw new ServerException("Server Error : " + String.valueOf(responseCode));
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    public final JSONObject toJson(PlacementRef defaultPlacement) throws JSONException {
        JSONObject json = super.toJson(defaultPlacement);
        json.put("n", this.eventName);
        if (this.eventType != null) {
            json.put("i", this.eventType.currentType);
        }

        // The nested placement is sent only when a nested entry is set and the request's settings
        // are enabled; otherwise "nc" is omitted.
        if (this.nestedEvent != null && this.getSettings().enabled) {
            JSONObject nestedEvent = new JSONObject();
            nestedEvent.put("n", this.nestedEvent.placementId);
            // When the nested entry has an ad, its placementId goes under "c"; otherwise the
            // entry's adName is sent under "cs".
            if (this.nestedEvent.ad != null) {
                nestedEvent.put("c", this.nestedEvent.ad.placementId);
            } else {
                nestedEvent.put("cs", this.nestedEvent.adName);
            }

            json.put("nc", nestedEvent);
        }

        if (this.nativeData != null) {
            json.put("ndc", this.nativeData);
        }

        json.put("b", this.billable);
        // The "f" key is written only when filtered is true, so an unfiltered impression sends no
        // "f".
        if (this.filtered) {
            json.put("f", this.filtered);
        }

        json.put("ct", this.createdAt);
        // Placement info comes from the registry singleton for the inherited placementRef field,
        // not for the defaultPlacement argument.
        json.put("pi", PlacementInfoRegistry.getInstance().toJson(placementRef));
        return json;
    }

    @Override
    public final String getRequestName() {
        return "Impression";
    }
}
