/*
 * A click handler that takes an AudienceNetworkActivity, neither keeps it nor reacts to any click.
 */
package com.facebook.ads.adchoices;

import android.view.View;

public class ClickListener implements View.OnClickListener {

    public ClickListener(final com.facebook.ads.AudienceNetworkActivity activity) {
    }

    @Override
    public void onClick(final View view) {
        // Clicks are ignored.
    }
}
