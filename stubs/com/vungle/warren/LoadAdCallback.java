// Stand-in for the Vungle SDK (com.vungle.warren): hears whether a placement loaded.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface LoadAdCallback {
    void onAdLoad(String placementId);

    void onError(String placementId, VungleException exception);
}
