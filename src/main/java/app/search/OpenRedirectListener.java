package app.search;

import android.content.DialogInterface;

import app.core.base.shared.tools.analytics.AnalyticsTracker;

/**
 * Dialog button handler that opens the fragment's appRedirectPackage; which button was pressed is
 * ignored.
 */
public class OpenRedirectListener implements DialogInterface.OnClickListener {

    public final VideoDetailFragment fragment;

    public OpenRedirectListener(final VideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        AnalyticsTracker.openAppRedirect(fragment.getMainActivity(), fragment.appRedirectPackage);
    }

}
