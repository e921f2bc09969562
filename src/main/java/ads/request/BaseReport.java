package ads.request;

import ads.markup.Creative;
import ads.placement.PlacementRef;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the SDK's reports: the common body with the creative and session they are about.
 */
public abstract class BaseReport extends GenericAdRequest {
    public Creative creative;
    public String sessionId;

    @Override
    public JSONObject toJson(PlacementRef placementRef) throws JSONException {
        JSONObject json = super.toJson(placementRef);
        if (creative != null) {
            json.put("cr", creative.getName());
        }
        // org.json's put with a null value removes the key, so a null sessionId leaves "sid" out
        // of the body.
        json.put("sid", sessionId);
        return json;
    }
}
