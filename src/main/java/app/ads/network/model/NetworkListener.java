package app.ads.network.model;

/**
 * Hears about a mediated network as a whole.
 */
public interface NetworkListener {
}
