// Stand-in for the Vungle SDK (com.vungle.warren): hears whether Vungle started.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface InitCallback {
    void onSuccess();

    void onError(VungleException exception);
}
