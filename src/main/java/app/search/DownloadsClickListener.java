/*
 * Dialog button listener that, for any button pressed, asks the system to show its downloads list
 * with the DownloadManager view-downloads intent, started from the held fragment.
 */
package app.search;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;

public class DownloadsClickListener implements DialogInterface.OnClickListener {
    public final VideoDetailFragment fragment;

    public DownloadsClickListener(VideoDetailFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
    }
}
