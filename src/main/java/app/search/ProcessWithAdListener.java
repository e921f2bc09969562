/*
 * Dialog button handler that continues the detail flow through
 * VideoDetailFragment.showFinishInterstitial. Which button was pressed is ignored.
 */
package app.search;

import android.content.DialogInterface;

public class ProcessWithAdListener implements DialogInterface.OnClickListener {

    public final VideoDetailFragment fragment;

    public ProcessWithAdListener(final VideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        VideoDetailFragment.showFinishInterstitial(fragment);
    }

}
