package ad.banner.show;

/**
 * Hears whether a banner load succeeded.
 */
public interface LoadListener {
    /**
     * loaded is false when the load failed.
     */
    void onResult(boolean loaded);
}
