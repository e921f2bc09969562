package app.ads.sdk.model.format;

/**
 * A sub-type of an ad format, such as a banner size, reported by its id.
 */
public final class AdFormatEntry {
    public final String placementId;

    /**
     * Immutable; the id is stored as given, null included.
     */
    public AdFormatEntry(String placementId) {
        this.placementId = placementId;
    }
}
