// Stand-in for ironSource's interstitial screen: one demand-only instance.
package com.ironsource.sdk.controller;

import adscreen.AdScreenActivity;

import app.mediation.sdk.listeners.AdCallbacks;

import com.ironsource.mediationsdk.IronSourceObject;

public final class InterstitialActivity extends AdScreenActivity {
    @Override
    protected void onAdClicked() {
        AdCallbacks listener = IronSourceObject.getInstance().getListener();
        if (listener != null) {
            listener.onClicked(getIntent().getStringExtra("instanceId"));
        }
    }

    @Override
    protected void onAdDismissed() {
        AdCallbacks listener = IronSourceObject.getInstance().getListener();
        if (listener != null) {
            listener.onClosed(getIntent().getStringExtra("instanceId"));
        }
    }
}
