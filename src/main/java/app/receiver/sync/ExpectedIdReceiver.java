/*
 * Waits for a broadcast carrying one specific id and passes that id to the tracker's expected-id
 * handler. It then unregisters from the tracker's context, drops itself from the tracker's
 * receiver list and clears the waiting flag. Finally it asks the tracker to finish if the tracker
 * can.
 */
package app.receiver.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ExpectedIdReceiver extends BroadcastReceiver {

    public final DownloadTracker tracker;
    public final long expectedId;

    public ExpectedIdReceiver(DownloadTracker tracker, long expectedId) {
        this.tracker = tracker;
        this.expectedId = expectedId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = IntentIds.idFrom(intent);
        // A broadcast with any other id is ignored, and the receiver stays registered.
        if (id == expectedId) {
            tracker.handleExpectedId(expectedId);
            tracker.context.unregisterReceiver(this);
            tracker.receivers.remove(this);
            tracker.waiting = false;
            tracker.finishIfDone();
        }
    }
}
