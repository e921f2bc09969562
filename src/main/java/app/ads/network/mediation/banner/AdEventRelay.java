package app.ads.network.mediation.banner;

/**
 * A network's banner ad, as the banner display drives it.
 */
public abstract class AdEventRelay {
}
