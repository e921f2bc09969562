// Stand-in for Google Mobile Ads' view part of an ad web view.
package ads.adid.executors;

import android.view.View;

public interface AdViewComponent {
    View getView();
}
