/*
 * Carries a consent object and an activity so that the consent object's ask can run again later on
 * another thread, such as the UI thread.
 */
package app.consent;

import android.app.Activity;

public final class ConsentDispatchRunnable implements Runnable {
    public final UserConsent consent;
    public final Activity activity;

    public ConsentDispatchRunnable(UserConsent consent, Activity activity) {
        this.consent = consent;
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.consent.ask(this.activity);
    }
}
