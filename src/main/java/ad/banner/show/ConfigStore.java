package ad.banner.show;

import common.util.DeviceUtils;

import android.content.Context;

import ad.banner.show.error.setup.InternetPermissionError;
import app.ads.error.MissingAppKeyError;
import app.ads.error.NoInternetError;
import app.ads.core.AppKeyCache;
import app.ads.core.SdkContext;
import ad.model.ActionKinds.ServerConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * Stores the current advertising configuration.
 */
public final class ConfigStore {
    /**
     * Lazily created by getInstance; code that reads this field directly may see null before the
     * first call.
     */
    public static ConfigStore instance;

    public AicFileRecord persistedState = null;

    public Set<ChangeListener> listeners = new HashSet<>();

    /**
     * Static, so every instance shares one configuration; update and reset act on this field.
     */
    public static ServerConfig current;

    public interface ChangeListener {
        void onChanged(ServerConfig adInfo);
    }

    public ConfigStore() {
        this.persistedState = new AicFileRecord("cfg");
    }

    public synchronized static ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }

        return instance;
    }

    /**
     * Returns the current configuration, loading the persisted one if none is held yet.
     *
     * @param allowNetworkOnly indicates if network only config is allowed
     * @param allowVideoOnly   indicates if video only config is allowed
     * @return the configuration, or null if the context is not initialized, no configuration
     * is available or it is not allowed
     */
    public final synchronized ServerConfig getValue(boolean allowNetworkOnly, boolean allowVideoOnly) {
        // Checked before loading so nothing is read from storage until the application context is
        // set.
        if (SdkContext.appContext == null) {
            return null;
        }

        if (current == null) {
            current = persistedState.load();
        }

        if (current == null) {
            return null;
        }

        // A configuration flagged networkOnly or videoOnly is kept in current but hidden from
        // callers that do not allow it.
        if (current.networkOnly && !allowNetworkOnly) {
            return null;
        }

        if (current.videoOnly && !allowVideoOnly) {
            return null;
        }

        return current;
    }

    /**
     * Checks permissions.
     *
     * @throws NoInternetError         if the network state is checked and no network is active
     * @throws InternetPermissionError if the internet permission is missing
     * @throws MissingAppKeyError      if no advertising id is available
     */
    public static void checkPermissions(Context context, boolean checkNetworkState) throws
            NoInternetError, InternetPermissionError, MissingAppKeyError {
        // The order of checks fixes which error is reported when several apply: missing internet
        // permission wins over a missing advertising id.
        if (!DeviceUtils.hasPermission(context, "android.permission.INTERNET")) {
            throw new InternetPermissionError();
        }

        if (AppKeyCache.getAppKey() == null) {
            throw new MissingAppKeyError();
        }

        if (checkNetworkState) {
            boolean isNetworkAvailable = true;

            // Without ACCESS_NETWORK_STATE the network cannot be queried, so it is assumed to be
            // available and no error is thrown.
            if (DeviceUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                isNetworkAvailable = DeviceUtils.getActiveNetworkInfo(context) != null;
            }

            if (!isNetworkAvailable) {
                throw new NoInternetError();
            }
        }
    }

    /**
     * Updates configuration data.
     *
     * @param config data to be used for updating the configuration data
     */
    public final synchronized void update(ServerConfig config) {
        // Only a strictly higher priority replaces the held config, so an equal priority is
        // ignored. Listeners run and the config is saved only on replacement.
        if (current == null || current.priority < config.priority) {
            current = config;

            // notify all listeners
            synchronized (listeners) {
                for (ChangeListener listener : listeners) {
                    listener.onChanged(config);
                }
            }

            persistedState.save(config);
        }
    }

    /**
     * Resets the stored configuration.
     */
    public final synchronized void reset() {
        // Loads the persisted config if none is held. A held config that is networkOnly or
        // videoOnly still counts, because both flags are passed as true.
        if (getValue(true, true) != null) {
            current = null;

            persistedState.delete();

            // don't remove listeners
        }
    }
}
