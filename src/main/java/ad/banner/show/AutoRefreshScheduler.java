package ad.banner.show;

/**
 * What the refresh tasks ask of a banner: load anew, and show or hide.
 */
public interface AutoRefreshScheduler {
    void reload();

    /**
     * true shows the banner, false hides it.
     */
    void setVisible(boolean visible);
}
