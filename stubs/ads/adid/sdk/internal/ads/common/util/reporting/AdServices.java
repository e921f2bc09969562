// Stand-in for Google Mobile Ads' service registry: config flags, stored app settings and exception reports.
package ads.adid.sdk.internal.ads.common.util.reporting;

import android.util.Log;

import ads.adid.executors.Flag;
import ads.adid.executors.SdkUtils;

import java.util.HashMap;
import java.util.Map;

public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();

    public final ConfigReader configReader = new ConfigReader();
    public final SdkUtils sdkUtils = new SdkUtils();
    public final Preferences preferences = new Preferences();

    public static Preferences getPreferences() {
        return INSTANCE.preferences;
    }

    public static void reportException(Throwable error, String tag) {
        Log.e(tag, "Reported exception", error);
    }

    /** Flag values set at run time; a flag that is not set reads as its default. */
    public static final class ConfigReader {
        public final Map<Flag<?>, Object> values = new HashMap<>();

        @SuppressWarnings("unchecked")
        public <T> T get(Flag<T> flag) {
            return values.containsKey(flag) ? (T) values.get(flag) : flag.defaultValue;
        }
    }

    public static final class Preferences {
        public final AppSettings appSettings = new AppSettings();

        public AppSettings getAppSettings() {
            return appSettings;
        }
    }

    public static final class AppSettings {
        public String adId;
    }
}
