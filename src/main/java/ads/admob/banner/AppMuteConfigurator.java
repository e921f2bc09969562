/*
 * Pushes an app-wide mute state and volume into the mobile ads SDK through the MobileAdsManager
 * singleton. The app id and the initialized flag are static and guarded by the class lock, so
 * every instance shares them. setAppId only records a changed id and marks this instance for
 * reinitialization. applyMuteState checks the Play services version, initializes the manager on
 * first use or after such a change, and then applies mute and volume.
 */
package ads.admob.banner;

import android.content.Context;
import android.os.RemoteException;

import app.ads.core.PlayServicesVersion;
import com.google.common.base.Preconditions;
import ads.adid.executors.MobileAdsManager;
import app.lib.mobileads.client.internal.logging.AdLogger;

public class AppMuteConfigurator {

    public Context context = null;
    /**
     * Optional custom volume, used only when not muted.
     */
    public Float volume = null;
    /**
     * When true, it overrides volume and forces the volume to 0.
     */
    public boolean muted = false;
    /**
     * Shared across instances and only replaced by a non-null id that differs from the stored one.
     */
    public static String appId = null;
    /**
     * Set once the first initialization runs.
     */
    public static boolean initialized = false;
    /**
     * Set when this instance's setAppId changes the shared id, which makes the next applyMuteState
     * initialize again.
     */
    public boolean pendingUpdate = false;

    // Public interface
    // ---------------------------------------------------------------------------------------------

    public AppMuteConfigurator(Context context) {
        this.context = context;
    }

    public final AppMuteConfigurator setAppId(String appId) {
        synchronized (AppMuteConfigurator.class) {
            // Example: stored "a" and argument null leaves "a" unchanged; argument "b" stores "b"
            // and sets pendingUpdate.
            if ((AppMuteConfigurator.appId != null) || (appId != null)) {
                if ((appId != null) && (!appId.equals(AppMuteConfigurator.appId))) {
                    AppMuteConfigurator.appId = appId;
                    pendingUpdate = true;
                }
            }
            return this;
        }
    }

    public final void applyMuteState() {
        // A missing or too-old services version returns before any initialization or mute change.
        Integer versionCode = PlayServicesVersion.getGooglePlayServicesVersion(context);
        // Minimum supported services version
        if ((versionCode == null) || (versionCode < 9000000)) {
            return;
        }

        synchronized (AppMuteConfigurator.class) {
            if (!initialized || pendingUpdate) {
                initialized = true;
                // Initializes with the application context and the shared id.
                MobileAdsManager.getInstance().initialize(
                    context.getApplicationContext(), appId, null);
            }
        }

        // Mute is applied before volume.
        setAppMuted(muted);
        if (muted) {
            setAppVolume(0F);
        } else {
            // Example: muted false and volume 0.5 sets 1 and then 0.5; a null volume leaves 1.
            setAppVolume(1F);
            if (volume != null) {
                setAppVolume(volume);
            }
        }
    }

    private static void setAppMuted(boolean muted) {
        MobileAdsManager manager = MobileAdsManager.getInstance();
        // Guava throws IllegalStateException here when the manager has no delegate.
        Preconditions.checkState(manager.delegate != null,
                "MobileAds.initialize() must be called prior to setting app muted state.");
        try {
            if (false) {
                throw (RemoteException) null;
            }
            manager.delegate.setAppMuted(muted);
        } catch (RemoteException e) {
            // The failure is only logged, so the caller goes on to set the volume.
            AdLogger.logError("Unable to set app mute state.", e);
        }
    }

    private static void setAppVolume(float volume) {
        MobileAdsManager.getInstance().setAppVolume(volume);
    }
}
