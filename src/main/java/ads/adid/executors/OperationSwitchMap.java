/*
 * Builds a table that maps the ordinal positions of GeneratedMessageLite.MethodToInvoke to case
 * numbers one through seven, for use when switching over those operations.
 */
package ads.adid.executors;

import com.google.protobuf.GeneratedMessageLite;

public final class OperationSwitchMap {
    // Maps each operation's position to the case it is handled by.
    public static final int[] OPERATION_CASES = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Each write sits in its own try, so a failing write skips only its own entry. Positions
        // that are never written keep 0. For example, position 3 yields case 1 and position 0
        // yields case 6.
        try {
            OPERATION_CASES[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_CASES[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_CASES[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_CASES[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_CASES[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_CASES[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_CASES[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
