package ads.sdk.ads.model.ads;

/**
 * What a click or impression report is about, e.g. the creative's interaction type.
 */
public final class Event {
    /**
     * Final and set once in the constructor; null is not rejected.
     */
    public final String currentType;

    public Event(String currentType) {
        this.currentType = currentType;
    }
}
