// Stand-in for the Vungle SDK (com.vungle.warren): hears a played ad start and end, or fail.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface PlayAdCallback {
    void onAdStart(String placementId);

    void onAdEnd(String placementId, boolean completed, boolean isCTAClicked);

    void onError(String placementId, VungleException exception);
}
