// Stand-in for Vungle's ad screen: one placement's video, which ends when closed, completed if watched to its end.
package com.vungle.warren.ui;

import adscreen.AdScreenActivity;

import com.vungle.warren.PlayAdCallback;

public final class VungleActivity extends AdScreenActivity {
    /** Set by Vungle.playAd before it starts the screen. */
    public static PlayAdCallback callback;

    private final PlayAdCallback shown = callback;
    private boolean clicked;

    @Override
    protected void onAdClicked() {
        clicked = true;
    }

    @Override
    protected void onAdDismissed() {
        shown.onAdEnd(getIntent().getStringExtra("placementId"), watchedToEnd(), clicked);
    }
}
