/*
 * Builds Amazon targeting options for a load request, copying the bid config's scaled floor price
 * when one is set.
 */
package amazon.adapter;

import com.amazon.device.ads.AdTargetingOptions;

/** Targets */
public final class AmazonTargeting {

    /**
     * bidInfo must be non-null, since it is dereferenced unconditionally.
     */
    public static AdTargetingOptions optionsFor(final AmazonBidInfo bidInfo) {

        // Options
        AdTargetingOptions options = new AdTargetingOptions();

        // Floor price
        Long floorPrice = bidInfo.getFloorPrice();
        // Without a floor price, the options are returned with no floor set.
        if (floorPrice != null) {
            options.setFloorPrice(floorPrice);
        }

        return options;
    }

}
