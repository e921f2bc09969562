// Stand-in for the Ogury SDK's event slot: its id and delivery mode (1 upload now, 0 store).
package io.presage.core;

public final class EventSlot {
    public int id;
    public int deliveryMode;
}
