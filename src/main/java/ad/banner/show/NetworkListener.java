package ad.banner.show;

import app.ads.error.SdkError;

/**
 * Hears whether the BannerView can reach the network, and why a banner failed to load.
 */
public interface NetworkListener {
    /**
     * Reports whether the BannerView can reach the network.
     */
    void onNetworkAvailable(boolean available);

    /**
     * Reports a failed load together with whether the network was reachable at the time.
     */
    void onLoadError(boolean available, SdkError reason);

    void onNetworkChanged(boolean wifi);
}
