package app.ads.network.types;

/**
 * Configuration of a network request, held by NullableStats.
 */
public final class RequestConfig {
}
