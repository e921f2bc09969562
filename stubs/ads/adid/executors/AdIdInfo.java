// Stand-in for Google Mobile Ads' ad-id signal: writes the ad id or the hashed android id into the signal payload.
package ads.adid.executors;

import android.os.Bundle;

import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;

public final class AdIdInfo implements BundleWriter {
    public final AdIdClient.Info adIdInfo;
    public final String androidId;

    public AdIdInfo(AdIdClient.Info adIdInfo, String androidId) {
        this.adIdInfo = adIdInfo;
        this.androidId = androidId;
    }

    @Override
    public void write(Object payload) {
        Bundle bundle = (Bundle) payload;
        if (adIdInfo != null) {
            bundle.putString("ad_id", adIdInfo.id);
            bundle.putBoolean("limit_ad_tracking", adIdInfo.limitAdTracking);
        }
        if (androidId != null) {
            bundle.putString("android_id_sha256", Hashing.sha256().hashString(androidId, StandardCharsets.UTF_8).toString());
        }
    }
}
