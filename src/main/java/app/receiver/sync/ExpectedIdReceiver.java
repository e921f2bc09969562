package app.receiver.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Waits for one broadcast id. It acts once, then detaches itself.
 */
public class ExpectedIdReceiver extends BroadcastReceiver {

    public final AdInfo owner;
    public final long expectedId;

    public ExpectedIdReceiver(AdInfo owner, long expectedId) {
        this.owner = owner;
        this.expectedId = expectedId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = IntentIds.idFrom(intent);
        // Other ids are ignored and the receiver stays registered.
        if (id == expectedId) {
            owner.handleExpectedId(expectedId);
            // Unregister and remove before finishIfDone, so this receiver no longer counts as
            // outstanding.
            owner.context.unregisterReceiver(this);
            owner.receivers.remove(this);
            owner.waiting = false;
            owner.finishIfDone();
        }
    }
}
