package app.consent;

import android.app.Activity;

/**
 * Runnable that hands the stored activity to the flow object's show method when posted to a
 * thread.
 */
public final class ConsentAskRunnable implements Runnable {

    public final ConsentFlow flow;
    public final Activity activity;

    public ConsentAskRunnable(ConsentFlow flow, Activity activity) {
        this.flow = flow;
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.flow.show(this.activity);
    }

}
