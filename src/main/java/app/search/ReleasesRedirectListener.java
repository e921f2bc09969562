/*
 * Dialog button handler that passes the releases fragment's appRedirectPackage to the analytics
 * redirect routine. The button index is ignored, so any attached button does the same thing.
 */
package app.search;

import android.content.DialogInterface;

import app.core.base.shared.tools.analytics.AnalyticsTracker;

public class ReleasesRedirectListener implements DialogInterface.OnClickListener {
    public final ReleasesFragment fragment;

    public ReleasesRedirectListener(ReleasesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AnalyticsTracker.openAppRedirect(fragment.getMainActivity(), fragment.appRedirectPackage);
    }
}
