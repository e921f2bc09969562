package app.ads.network;

/**
 * Marker interface for ad-related entities.

 Classes implementing this interface do not need to implement any methods.
 */
public interface AdMarker {
}
