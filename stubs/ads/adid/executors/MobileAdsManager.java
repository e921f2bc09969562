// Stand-in for Google Mobile Ads (play-services-ads): the SDK-wide settings, app mute and volume.
package ads.adid.executors;

import android.content.Context;
import android.os.RemoteException;

public final class MobileAdsManager {
    private static final MobileAdsManager instance = new MobileAdsManager();

    public Delegate delegate;
    public String appId;
    public float appVolume = 1F;

    public static final class Delegate {
        public boolean appMuted;

        public void setAppMuted(boolean muted) throws RemoteException {
            appMuted = muted;
        }
    }

    public static MobileAdsManager getInstance() {
        return instance;
    }

    public synchronized void initialize(Context context, String appId, Object settings) {
        this.appId = appId;
        if (delegate == null) {
            delegate = new Delegate();
        }
    }

    /**
     * Unchecked here; Google Mobile Ads throws for volumes outside 0 to 1.
     */
    public void setAppVolume(float volume) {
        appVolume = volume;
    }
}
