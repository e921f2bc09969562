/*
 * Runnable that pauses, then either shows a last-step alert whose OK button opens the
 * cross-promotion, or asks the fragment for its process-finished dialog. The alert text comes from
 * the activity's messages, chosen by whether the download action is streaming.
 */
package app.search;

import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.tapjoy.android.R;

public class LastStepDialogTask implements Runnable {
    public final VideoDetailFragment fragment;

    public LastStepDialogTask(VideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            // The 1500 ms sleep blocks whichever thread calls run(), and the dialog code after it
            // needs a thread that can show UI.
            Thread.sleep(1500);
            if (fragment.forceCrossPromo) {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                String title = fragment.getMainActivity().getMessages().optString("process_laststep_dialog_title");
                builder.setTitle(title);
                if (fragment.downloadAction == VideoDetailFragment.Action.STREAM) {
                    String content = fragment.getMainActivity().getMessages().optString("process_streaming_laststep_dialog_text");
                    builder.setMessage(content);
                } else {
                    String content = fragment.getMainActivity().getMessages().optString("process_laststep_dialog_text");
                    builder.setMessage(content);
                }
                // Because it is cancelable, backing out never reaches the OK handler, so no
                // cross-promotion opens.
                builder.setCancelable(true);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VideoDetailFragment.openCrossPromo(fragment);
                    }
                });
                builder.show();
            } else {
                fragment.showProcessFinishedDialog();
            }
        } catch (Exception e) {
            Log.e("error", e.getLocalizedMessage());
        }
    }
}
