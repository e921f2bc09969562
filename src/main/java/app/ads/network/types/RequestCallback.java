package app.ads.network.types;

/**
 * Callback of a network request, held by NullableStats.
 */
public interface RequestCallback {
}
