/*
 * Holds one placement's id together with either an ad name from a PlacementKey or an ad unit from
 * a PlacementRef.
 */
package ads.placement;

public final class PlacementEntry {
	
	public AdUnit ad = null;
	public String adName = null;
	public String placementId;

	public PlacementEntry(PlacementKey key) {
		
		this.adName = key.adName;
		this.placementId = key.placementId;
	}
	
	public PlacementEntry(PlacementRef ref) {
		
		this.ad = ref.ad;
		this.placementId = ref.placementId;
	}

}
