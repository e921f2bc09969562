package app.consent;

import android.app.Activity;

/**
 * Runnable that hands the stored activity to the settings object's ask method when posted to a
 * thread.
 */
public final class ConsentLaunchRunnable implements Runnable {

    public final SimpleMarker settings;
    public final Activity activity;

    public ConsentLaunchRunnable(SimpleMarker settings, Activity activity) {
        this.settings = settings;
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.settings.ask(this.activity);
    }

}
