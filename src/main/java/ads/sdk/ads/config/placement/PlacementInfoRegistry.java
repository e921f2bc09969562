package ads.sdk.ads.config.placement;

import ads.placement.PlacementRef;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes a placement for the impression report: its id and the ad shown in it.
 */
public final class PlacementInfoRegistry {
    public static final PlacementInfoRegistry instance = new PlacementInfoRegistry();

    public static PlacementInfoRegistry getInstance() {
        return instance;
    }

    public JSONObject toJson(PlacementRef placementRef) throws JSONException {
        // A null placement gives null rather than an empty object.
        if (placementRef == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("n", placementRef.placementId);
        // The "c" key is left out when no ad is shown in the placement.
        if (placementRef.ad != null) {
            json.put("c", placementRef.ad.placementId);
        }
        return json;
    }
}
