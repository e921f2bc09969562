// Stand-in for the Ogury SDK's cached event: when, what and for which slot.
package io.presage.core;

public final class CacheEvent {
    public final long timestamp;
    public final String data;
    public final int slotId;

    public CacheEvent(long timestamp, String data, int slotId) {
        this.timestamp = timestamp;
        this.data = data;
        this.slotId = slotId;
    }
}
