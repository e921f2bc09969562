// Stand-in for AdColony's view-tracking listener: hears the views added to an ad's overlay.
package ads.tracking.sdk.library.core.session;

import android.view.View;

public interface BaseViewListener {
    void onViewAdded(View view);
}
