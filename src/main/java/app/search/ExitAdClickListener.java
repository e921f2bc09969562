package app.search;

import android.content.DialogInterface;

import app.util.app2.app2.app2.tracking.AnalyticsTracker;

/**
 * Dialog button that sends the user to the store page of appRedirectPackage.
 */
public class ExitAdClickListener implements DialogInterface.OnClickListener {
    public final InterstitialFragment fragment;

    public ExitAdClickListener(InterstitialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // appRedirectPackage is read at click time, so it must be set before the dialog is shown.
        AnalyticsTracker.openAppPage(fragment.getMainActivity(), fragment.appRedirectPackage);
    }
}
