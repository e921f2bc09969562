package app.ads.sdk.adapter;

import android.app.Activity;

import app.ads.sdk.error.adapter.AdapterShowException;
import app.ads.sdk.error.adapter.NetworkNotReadyError;

/**
 * A loaded ad the mediation core can show in an activity.
 */
public interface ShowableAdapter {
    /**
     * Sets the activity the ad is shown in; show itself takes no activity.
     */
    void setActivity(Activity activity);

    /**
     * @throws NetworkNotReadyError when this network cannot show, so the next one is tried
     * @throws AdapterShowException    when no network can show now
     */
    void show() throws NetworkNotReadyError, AdapterShowException;
}
