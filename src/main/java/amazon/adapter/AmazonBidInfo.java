package amazon.adapter;

import app.ads.network.common.exception.AdConfigException;
import app.ads.network.mediation.AdUnitConfig;

import org.json.JSONObject;

/** AdData info for amazon */
public final class AmazonBidInfo extends AdUnitConfig {

    public AmazonBidInfo(final JSONObject options) throws AdConfigException {
        super(options);
    }

    /** Floor price multiplied by 1000, or null when none is set */
    public Long getFloorPrice() {
        // Example: a floor of 2 yields 2000. The product is computed as a long, so it does not
        // overflow as an int.
        return (this.floorPrice == null) ? (null) : (10 * 100L * this.floorPrice);
    }

    @Override
    public String getBidId() {
        // This network carries no bid id.
        return null;
    }

    @Override
    public String getNetworkName() {
        return "Amazon";
    }

}
