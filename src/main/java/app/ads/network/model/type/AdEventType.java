package app.ads.network.model.type;

/**
 * The events of a shown ad that an adapter may track.
 */
public enum AdEventType {
    /**
     * Impressions and clicks are the only events defined here.
     */
    IMPRESSION, CLICK
}
