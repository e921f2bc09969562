package app.search;

import android.content.DialogInterface;

/**
 * Dismisses the detail fragment's progress dialog; the task must keep fragment set.
 */
public class DismissClickListener implements DialogInterface.OnClickListener {

    public final VideoLoadTask task;

    public DismissClickListener(final VideoLoadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        task.fragment.progressDialog.dismiss();
    }

}
