package app.receiver.sync;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Owner of the sync receivers: the ids still awaited, the receivers still registered, and the
 * action that runs once nothing is outstanding.
 */
public class DownloadTracker {

    public final Context context;
    public final List<BroadcastReceiver> receivers = new ArrayList<>();
    public final Set<Long> pending = new HashSet<>();
    public final Set<Long> completed = new HashSet<>();
    // True while a receiver still waits for its broadcast.
    public boolean waiting;
    public final Runnable onDone;

    public DownloadTracker(Context context, Runnable onDone) {
        this.context = context;
        this.onDone = onDone;
    }

    public void handleExpectedId(long id) {
        // An expected id only leaves pending; it is not marked completed.
        pending.remove(id);
    }

    public void handleCompletion(long id) {
        pending.remove(id);
        // Removing an id that is not pending does nothing. The id is still recorded as completed.
        completed.add(id);
    }

    public void clearPending() {
        pending.clear();
    }

    /** Runs onDone once no receiver is registered or waiting. */
    public void finishIfDone() {
        // Pending ids do not hold onDone back. Each call that finds the tracker idle runs it
        // again.
        if (!waiting && receivers.isEmpty()) {
            onDone.run();
        }
    }
}
