package ads.placement;

public final class PlacementRef {

	public AdUnit ad;
	public String placementId;
	
	/**
	 * Pairs an ad unit with its placement id; fields are public and mutable.
	 */
	public PlacementRef(AdUnit ad, String placementId) {
		
		this.ad = ad;
		this.placementId = placementId;
	}
}
