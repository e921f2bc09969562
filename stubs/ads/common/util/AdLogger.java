// Stand-in for Google Mobile Ads' internal helpers: map sizing, null checks and error logging.
package ads.common.util;

import android.util.Log;

import java.util.LinkedHashMap;

public final class AdLogger {
    public static LinkedHashMap createMap(int expectedSize) {
        return new LinkedHashMap(expectedSize < 3 ? expectedSize + 1 : (int) Math.ceil(expectedSize / 0.75));
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " cannot be null");
        }
    }

    public static void error(String message) {
        Log.e("Ads", message);
    }
}
