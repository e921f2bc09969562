// Stand-in for Tapjoy's content screen (Tapjoy reports no click).
package com.tapjoy;

import adscreen.AdScreenActivity;

public final class TJAdUnitActivity extends AdScreenActivity {
    private final TJPlacement placement = TJPlacement.showing;

    @Override
    protected void onAdClicked() {
    }

    @Override
    protected void onAdDismissed() {
        placement.listener.onContentDismiss(placement);
    }
}
