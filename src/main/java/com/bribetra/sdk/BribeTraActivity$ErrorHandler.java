package com.bribetra.sdk;

import java.io.IOException;

import app.ads.core.Logger;

/**
 * Ends a BribeTraActivity whose ad cannot be shown.
 */
public final class BribeTraActivity$ErrorHandler {
    public BribeTraActivity activity;

    public BribeTraActivity$ErrorHandler(BribeTraActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs the failure and ends the activity through showFailed, so its callback hears of it.
     */
    public void onError(IOException e) {
        Logger.log(Logger.LogLevel.ERROR, "BribeTraActivity could not load its ad", e);
        activity.showFailed();
    }
}
