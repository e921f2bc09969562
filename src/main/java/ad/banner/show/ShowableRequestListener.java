package ad.banner.show;

/**
 * Whether a request has an ad that can be shown now.
 */
public interface ShowableRequestListener {
    /**
     * True only when an ad could be shown right now.
     */
    boolean canShow();
}
