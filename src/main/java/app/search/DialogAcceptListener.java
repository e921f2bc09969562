/*
 * Handles the accept button of a video-detail dialog by logging an analytics event and then
 * routing to one of two follow-up screens.
 */
package app.search;

import android.content.DialogInterface;

public class DialogAcceptListener implements DialogInterface.OnClickListener {
    public final VideoDetailFragment fragment;

    public DialogAcceptListener(VideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getMainActivity().getAnalytics().logEvent("INC_DIALOG_ACCEPTED", null);
        // A non-null promo package takes priority over the finishing interstitial.
        if (fragment.crossPromoPackage != null) {
            VideoDetailFragment.openCrossPromo(fragment);
        } else {
            VideoDetailFragment.showFinishInterstitial(fragment);
        }
    }
}
