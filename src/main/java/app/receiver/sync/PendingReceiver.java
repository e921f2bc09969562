package app.receiver.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Handles ids until the owner's pending set is empty, then detaches itself.
 */
public class PendingReceiver extends BroadcastReceiver {

    public final AdInfo owner;

    public PendingReceiver(AdInfo owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent skips handling but still runs the empty check.
        if (intent != null) {
            long id = IntentIds.idFrom(intent);
            owner.handleExpectedId(id);
        }
        // Clearing happens before unregistering, the same order used by the other receivers.
        if (owner.pending.size() == 0) {
            owner.clearPending();
            owner.context.unregisterReceiver(this);
            owner.receivers.remove(this);
            owner.waiting = false;
            owner.finishIfDone();
        }
    }
}
