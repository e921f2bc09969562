package ads.placement;

/**
 * An ad shown in a placement, known by its id.
 */
public final class AdUnit {
    /**
     * Final and set once; PlacementInfoRegistry sends it under the "c" key.
     */
    public final String placementId;

    public AdUnit(String placementId) {
        this.placementId = placementId;
    }
}
