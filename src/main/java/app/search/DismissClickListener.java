package app.search;

import android.content.DialogInterface;

/**
 * Dismisses the detail fragment's progress dialog; the task must keep detailFragment set.
 */
public class DismissClickListener implements DialogInterface.OnClickListener {

    public final VideoDetailFragment.VideoLoadTask task;

    public DismissClickListener(final VideoDetailFragment.VideoLoadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        task.detailFragment.progressDialog.dismiss();
    }

}
