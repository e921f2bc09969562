package app.receiver.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Like ExpectedIdReceiver, but on a match it calls handleCompletion instead.
 */
public class CompletionReceiver extends BroadcastReceiver {

    public final AdInfo owner;
    public final long expectedId;

    public CompletionReceiver(AdInfo owner, long expectedId) {
        this.owner = owner;
        this.expectedId = expectedId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = IntentIds.idFrom(intent);
        // Only the expected id triggers cleanup. Other ids leave it registered.
        if (id == expectedId) {
            owner.handleCompletion(expectedId);
            owner.context.unregisterReceiver(this);
            owner.receivers.remove(this);
            owner.waiting = false;
            owner.finishIfDone();
        }
    }
}
