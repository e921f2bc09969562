/*
 * Holds back Tapjoy placement content requests until the SDK reports a connection.
 * requestContentWhenReady requests content at once if connected, and otherwise adds the placement
 * to pendingPlacements. On success, connectListener requests content for every queued placement.
 * pendingPlacements also acts as the lock for adding, removing and draining, so a placement added
 * during connection is not lost. removePlacement drops a placement that has not been requested
 * yet.
 */
package app.ads.network.tapjoy;

import com.tapjoy.TJConnectListener;
import com.tapjoy.TJPlacement;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.ads.core.ErrorReporter;
import app.ads.core.Logger;
import app.ads.sdk.model.format.AdFormat;

public final class PlacementQueue {
    // Placements whose content is requested once the SDK has connected
    public final Set<TJPlacement> pendingPlacements = new HashSet<>();
    public boolean connecting = false;
    public boolean connected = false;

    public final TJConnectListener connectListener = new TJConnectListener() {
        @Override
        public final void onConnectFailure() {
            // After a failure, queued placements stay in the set and are requested only if a later
            // connect succeeds.
            PlacementQueue.this.connecting = false;
            PlacementQueue.this.connected = false;
        }

        @Override
        public final void onConnectSuccess() {
            try {
                PlacementQueue.this.connecting = false;
                PlacementQueue.this.connected = true;
                // The drain takes the same lock as requestContentWhenReady, so any placement
                // queued before connected became true is still in the set here.
                synchronized (PlacementQueue.this.pendingPlacements) {
                    Iterator<TJPlacement> iterator = PlacementQueue.this.pendingPlacements.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().requestContent();
                    }
                    // The set is cleared only after the loop, so each placement is requested once.
                    // If requestContent throws, the clear is skipped and the placements stay
                    // queued.
                    PlacementQueue.this.pendingPlacements.clear();
                }
            } catch (Throwable th) {
                // The error is logged and reported but not rethrown, so it never reaches the SDK's
                // callback caller.
                Logger.log(Logger.LogLevel.ERROR, "TapjoyInitializationHelper#TJConnectListener.onConnectSuccess", new Object[]{th});
                ErrorReporter.report("TapjoyInitializationHelper#TJConnectListener.onConnectSuccess", (AdFormat) null, th);
            }
        }
    };

    public final void removePlacement(TJPlacement tJPlacement) {
        if (tJPlacement != null) {
            synchronized (this.pendingPlacements) {
                this.pendingPlacements.remove(tJPlacement);
            }
        }
    }

    public final void requestContentWhenReady(TJPlacement tJPlacement) {
        synchronized (this.pendingPlacements) {
            if (!this.connected) {
                this.pendingPlacements.add(tJPlacement);
            } else {
                tJPlacement.requestContent();
            }
        }
    }
}
