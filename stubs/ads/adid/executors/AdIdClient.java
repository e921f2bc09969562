// Stand-in for Google Mobile Ads' advertising-id client (the ad id that Google Play services keep on a device).
package ads.adid.executors;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public class AdIdClient extends AdIdSource {
    /** The device's ad id, or null where the device has none. */
    public final Info info;

    public AdIdClient(Info info) {
        this.info = info;
    }

    /** Fails when the device has no ad id, as it does without Google Play services. */
    public ListenableFuture<Info> fetchAdIdInfo(Context context) {
        if (info == null) {
            return Futures.immediateFailedFuture(new IOException("Google Play services not available"));
        }
        return Futures.immediateFuture(info);
    }

    public static final class Info {
        public final String id;
        public final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }
    }
}
