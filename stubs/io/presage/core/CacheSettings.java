// Stand-in for the Ogury SDK's event cache settings.
package io.presage.core;

import java.util.ArrayList;
import java.util.List;

public final class CacheSettings {
    public List<EventSlot> slots = new ArrayList<>();
    public String uploadUrl;
    public boolean enabled;
    public boolean active;
}
