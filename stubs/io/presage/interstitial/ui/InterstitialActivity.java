// Stand-in for Ogury's interstitial screen (Ogury reports no click).
package io.presage.interstitial.ui;

import adscreen.AdScreenActivity;

import io.presage.interstitial.PresageInterstitialCallback;

public final class InterstitialActivity extends AdScreenActivity {
    /** Set by PresageInterstitial.show before it starts the screen. */
    public static PresageInterstitialCallback callback;

    private final PresageInterstitialCallback shown = callback;

    @Override
    protected void onAdClicked() {
    }

    @Override
    protected void onAdDismissed() {
        if (shown != null) {
            shown.onAdClosed();
        }
    }
}
