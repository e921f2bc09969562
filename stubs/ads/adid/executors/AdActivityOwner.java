// Stand-in for Google Mobile Ads' activity part of an ad web view.
package ads.adid.executors;

import android.app.Activity;

public interface AdActivityOwner {
    Activity getActivity();
}
