/*
 * Single-method callback that is handed a NetworkInfo for an ad request.
 */
package ad.banner.show;

import ad.banner.ad.model.config.NetworkInfo;

public interface Callback {
    void accept(NetworkInfo adRequest);
}
