/*
 * Passes every broadcast id to the tracker's expected-id handler and then checks whether the
 * pending set is empty. When it is empty, the receiver clears pending, unregisters, leaves the
 * receiver list, resets the waiting flag and lets the tracker finish.
 */
package app.receiver.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Handles ids until the tracker's pending set is empty, then detaches itself.
 */
public class PendingReceiver extends BroadcastReceiver {

    public final DownloadTracker tracker;

    public PendingReceiver(DownloadTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            long id = IntentIds.idFrom(intent);
            tracker.handleExpectedId(id);
        }
        // This check runs even for a null intent, so teardown still happens when nothing is
        // pending.
        if (tracker.pending.size() == 0) {
            tracker.clearPending();
            tracker.context.unregisterReceiver(this);
            tracker.receivers.remove(this);
            tracker.waiting = false;
            tracker.finishIfDone();
        }
    }
}
