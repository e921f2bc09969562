/*
 * Dialog button handler that opens its URL through AnalyticsTracker.
 */
package app2;

import android.content.DialogInterface;

import com.MainActivity;

import app.core.base.shared.tools.analytics.AnalyticsTracker;

public class OpenUrlClickListener implements DialogInterface.OnClickListener{
    public final MainActivity activity;
    public final String url;

    public OpenUrlClickListener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With a null url the click does nothing, and the pressed button is never checked.
        if(url != null) {
            AnalyticsTracker.openUrl(activity, url);
        }
    }
}
