/*
 * Waits 1.5 seconds and then either offers cross-promotion or shows the fragment's finished
 * dialog, depending on forceCrossPromotion.
 */
package app.search;

import android.content.DialogInterface;
import android.util.Log;

import com.tapjoy.android.R;

public class ReleasesDialogTask implements Runnable {

    public final ReleasesFragment fragment;

    public ReleasesDialogTask(final ReleasesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            // Wait before deciding which dialog to show
            Thread.sleep(1500);
            // The flag is read only after the sleep, so a change made during the wait still
            // counts.
            if (fragment.forceCrossPromotion) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.getActivity());
                // optString returns an empty string for a missing key, so an absent message gives
                // a blank title or text instead of an error.
                String title = fragment.getMainActivity().getMessages().optString("process_laststep_dialog_title");
                builder.setTitle(title);
                String message = fragment.getMainActivity().getMessages().optString("process_releases_laststep_dialog_text");
                builder.setMessage(message);
                // Being cancelable, the dialog can be dismissed without opening cross-promotion.
                builder.setCancelable(true);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        ReleasesFragment.openCrossPromotion(fragment);
                    }
                });
                builder.show();
            } else {
                fragment.showFinishedDialog();
            }
        } catch (Exception e) {
            Log.e("error", e.getLocalizedMessage());
        }
    }

}
