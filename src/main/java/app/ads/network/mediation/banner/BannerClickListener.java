package app.ads.network.mediation.banner;

/**
 * Hears that the user left the app through a banner (a click); reload asks for a new banner.
 */
public interface BannerClickListener {
    /**
     * The banner tells the listener which adapter's view the user left through.
     */
    void onLeftApplication(BannerAdapter banner, boolean reload);
}
