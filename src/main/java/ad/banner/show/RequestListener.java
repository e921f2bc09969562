package ad.banner.show;

/**
 * Watches one mediation request for its manager.
 */
public interface RequestListener {
}
