package ad.banner.show;

import app.ads.error.AdError2;

/**
 * Hears whether the BannerView can reach the network, and why a banner failed to load.
 */
public interface NetworkListener {
    void onNetworkAvailable(boolean available);

    void onLoadError(boolean available, AdError2 reason);

    void onNetworkChanged(boolean wifi);
}
