// Stand-in for Google Mobile Ads' request part of an ad web view.
package ads.adid.executors;

import com.google.android.gms.internal.ads.zzazb;

public interface AdRequestOwner {
    AdRequestInfo buildRequest();

    zzazb getAdInfo();
}
