package ads.placement;

import app.ads.network.model.consent.ConsentStatus;

public final class PlacementRef {

	public AdUnit ad;
	public String placementId;
	// The consent the requests about this placement are reported under.
	public ConsentStatus config;
	
	/**
	 * Pairs an ad unit with its placement id; fields are public and mutable.
	 */
	public PlacementRef(AdUnit ad, String placementId) {
		
		this.ad = ad;
		this.placementId = placementId;
	}
}
