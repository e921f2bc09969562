package app.receiver.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiverSyncTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AtomicInteger done = new AtomicInteger();
    /**
     * done counts the completions the tracker reports.
     */
    private final DownloadTracker tracker = new DownloadTracker(app, done::incrementAndGet);

    private void register(BroadcastReceiver receiver) {
        // Recent Android versions require receivers registered at runtime to say whether they are
        // exported.
        app.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        tracker.receivers.add(receiver);
        tracker.waiting = true;
    }

    private void send(long id) {
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Broadcasts are delivered on the main looper; idling it delivers them before the asserts
        // run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean registered(BroadcastReceiver receiver) {
        return shadowOf(app).getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).contains(receiver);
    }

    @Test
    public void receiverDetachesOnItsId() {
        tracker.pending.add(7L);
        ExpectedIdReceiver receiver = new ExpectedIdReceiver(tracker, 7L);
        register(receiver);
        // An id other than the expected one is ignored: the receiver stays registered and nothing
        // completes.
        send(8L);
        assertTrue(registered(receiver));
        assertEquals(0, done.get());
        send(7L);
        assertFalse(registered(receiver));
        // When its id arrives the receiver unregisters, the tracker is emptied and stops waiting.
        assertTrue(tracker.receivers.isEmpty() && tracker.pending.isEmpty() && !tracker.waiting);
        assertEquals(1, done.get());
    }

    @Test
    public void pendingReceiverStaysUntilEveryIdArrived() {
        tracker.pending.add(1L);
        tracker.pending.add(2L);
        PendingReceiver receiver = new PendingReceiver(tracker);
        register(receiver);
        // The receiver stays until every pending id has arrived, and completion is counted once.
        send(1L);
        assertTrue(registered(receiver));
        send(2L);
        assertFalse(registered(receiver));
        assertEquals(1, done.get());
    }
}
