// Stand-in for Google Mobile Ads' context part of an ad web view.
package ads.adid.executors;

import android.content.Context;

public interface AdContextOwner {
    Context getContext();
}
