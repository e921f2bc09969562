/*
 * Maps each AdLoadError.ErrorType to a small branch index, filled once when the class loads.
 */
package ad.banner.show;

import app.ads.network.mediation.AdLoadError;

public final class TypeOrdinalMap {
    // Branch index per error reason; reasons missing at runtime keep 0
    public static final int[] REASON_INDEX = new int[AdLoadError.ErrorType.values().length];

    static {
        // Each assignment has its own guard, so a constant missing at runtime leaves only its own
        // slot at 0.
        try {
            REASON_INDEX[AdLoadError.ErrorType.NO_MORE_INVENTORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            REASON_INDEX[AdLoadError.ErrorType.NETWORK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            REASON_INDEX[AdLoadError.ErrorType.INTEGRATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            REASON_INDEX[AdLoadError.ErrorType.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
