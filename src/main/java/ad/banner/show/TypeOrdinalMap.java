package ad.banner.show;

import app.ads.network.adapter.LoadError;

/**
 * Maps error reasons to switch branches by ordinal, so a reordered enum still picks the right
 * branch.
 */
public final class TypeOrdinalMap {
    // Branch index per error reason; reasons missing at runtime keep 0
    public static final int[] REASON_INDEX = new int[LoadError.Reason.values().length];

    static {
        // Each entry is guarded alone so one missing constant does not stop the rest from being
        // set.
        try {
            REASON_INDEX[LoadError.Reason.NO_MORE_INVENTORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            REASON_INDEX[LoadError.Reason.NETWORK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            REASON_INDEX[LoadError.Reason.INTEGRATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            REASON_INDEX[LoadError.Reason.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
