/*
 * Pairs an ad name with a placement id, both public and mutable.
 */
package ads.placement;

public final class PlacementKey {
	
	public String adName;
	public String placementId;
	
	public PlacementKey (String adName, String placementId) {
	
		this.adName = adName;
		this.placementId = placementId;
	}
}
