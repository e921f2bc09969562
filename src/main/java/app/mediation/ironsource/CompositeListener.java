/*
 * Passes each Orientation callback on to every listener in the listeners list, in list order, with
 * the same arguments. Callers register by adding to the public list. An empty list makes every
 * callback do nothing. An exception thrown by one listener ends the loop, so listeners later in
 * the list miss that event.
 */
package app.mediation.ironsource;

import app.mediation.sdk.errors.AdError2;
import app.mediation.sdk.listeners.Orientation;
import app.mediation.sdk.transforms.FutureTransforms;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards every event to all registered listeners.
 */
public final class CompositeListener implements Orientation {

    /**
     * Each callback iterates this ArrayList, so adding or removing entries from inside a callback
     * makes the iterator throw ConcurrentModificationException.
     */
    public List<Orientation> listeners = new ArrayList<>();

    @Override
    public final void onClose(String partnerName) {
        for (Orientation l : listeners) {
            l.onClose(partnerName);
        }
    }

    @Override
    public final void onError(String s, AdError2 error) {
        for (Orientation l : listeners) {
            l.onError(s, error);
        }
    }

    @Override
    public final void onEvent(String name, FutureTransforms events) {
        for (Orientation l : listeners) {
            l.onEvent(name, events);
        }
    }

    @Override
    public final void onStatus(String name, boolean available) {
        for (Orientation l : listeners) {
            l.onStatus(name, available);
        }
    }

    @Override
    public final void onOpen(String partnerName) {
        for (Orientation l : listeners) {
            l.onOpen(partnerName);
        }
    }

    @Override
    public final void onResult(String s, FutureTransforms futureTransforms) {
        for (Orientation l : listeners) {
            l.onResult(s, futureTransforms);
        }
    }
}
