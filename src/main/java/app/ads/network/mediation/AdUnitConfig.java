package app.ads.network.mediation;

import app.ads.network.common.exception.AdConfigException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A network's ad-unit config from its network-order entry: the optional floor price ("fp") and
 * bid id ("bid"); each network's subclass reads its own keys.
 */
public abstract class AdUnitConfig {
    public Long floorPrice;
    public String bidId;

    public AdUnitConfig(JSONObject json) throws AdConfigException {
        // Kept as a Long so a missing "fp" stays null. A value that is not a number reads as 0.
        floorPrice = json.has("fp") ? json.optLong("fp") : null;
        // A missing "bid" gives null rather than an empty string.
        bidId = json.optString("bid", null);
    }

    public abstract String getNetworkName();

    public String getBidId() {
        return bidId;
    }

    public Map<String, String> getParams() {
        // A new empty map on every call; subclasses with parameters override this.
        return new HashMap<>();
    }
}
