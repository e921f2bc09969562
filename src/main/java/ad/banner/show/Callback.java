package ad.banner.show;

import app.ads.network.format.AdFormatRegistry.AdRequest;

/**
 * Receives the request an operation is working on.
 */
public interface Callback {
    void accept(AdRequest adRequest);
}
