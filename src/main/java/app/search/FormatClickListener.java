/*
 * Starts a download when a format entry is clicked: it closes the dialog, queues the item's url
 * with the system DownloadManager, and then reports progress. The file is saved in the public
 * Downloads directory under a name made from the video title. The download id is stored on the
 * host's fragment, and the fragment's completion receiver is registered. A background thread then
 * polls the download's byte counts once a second and posts a percentage to the fragment's progress
 * dialog on the UI thread. The fragment's downloadId, downloadFinished flag and progressDialog are
 * the state this code shares with the rest of the screen.
 */
package app.search;

import Internal.app.app.DownloadItem;

import android.app.DownloadManager;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

public class FormatClickListener implements View.OnClickListener
{
    /**
     * Gives access to the fragment, whose dialogs, video item and download state this listener
     * reads and writes.
     */
    public final VideoLoadTask host;
    /**
     * The chosen format entry; its url is downloaded and its format extension ends the file name.
     */
    public final DownloadItem item;

    public FormatClickListener(final VideoLoadTask host, final DownloadItem item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        // The format chooser is closed before the download is queued.
        this.host.fragment.alertDialog.dismiss();
        // file name: title cut to 55 characters plus the extension, without characters not allowed in file names
        final String s = ((this.host.fragment.videoItem.title.length() > 55) ? (this.host.fragment.videoItem.title.substring(0, 55) + "." + this.item.format.extension) : (this.host.fragment.videoItem.title + "." + this.item.format.extension)).replaceAll("[\\\\><\"|*?%:#/]", "");
        final Uri uri = Uri.parse(this.item.url);
        final DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(this.host.fragment.videoItem.title);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(1);
        // With a 60-character title and extension mp4, the name is the first 55 characters plus
        // ".mp4", 59 characters in all. Forbidden characters are then removed, which can shorten
        // it further. The value 1 set above is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the
        // notification stays visible after the download completes.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, s);
        final DownloadManager downloadManager = (DownloadManager)this.host.fragment.getActivity().getSystemService("download");
        // The id must be stored before the polling thread starts, because each poll filters the
        // query by this id.
        this.host.fragment.downloadId = downloadManager.enqueue(request);
        // The receiver is registered for the system's download-complete broadcast; the polling
        // loop depends on it to end.
        this.host.fragment.getActivity().registerReceiver(this.host.fragment.downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
        // polls the download progress once a second and shows it in the progress dialog
        new Thread(
            new Runnable() {
            @Override
            public void run() {
                // The loop runs until the download receiver marks the download finished.
                while (!FormatClickListener.this.host.fragment.downloadFinished) {
                    try {
                        // Each pass sleeps first, so the first poll happens about one second after
                        // the download is queued.
                        Thread.sleep(1000L);
                        final DownloadManager.Query filterById = new DownloadManager.Query();
                        filterById.setFilterById(new long[] { FormatClickListener.this.host.fragment.downloadId });
                        final Cursor query = downloadManager.query(filterById);
                        // No row yet means the download is not visible to the query; the cursor is
                        // still closed before the next pass.
                        if (!query.moveToFirst()) {
                            query.close();
                            continue;
                        }
                        final long totalSize = query.getLong(query.getColumnIndex("total_size"));
                        final long bytesSoFar = query.getLong(query.getColumnIndex("bytes_so_far"));
                        query.close();
                        int percentage = 0;
                        // The total size is -1 while it is still unknown, and progress then shows
                        // 0%. For example, 2,500,000 of 10,000,000 bytes gives 25%.
                        if (totalSize != -1L) {
                            final double soFar = (double)bytesSoFar;
                            final double totalBytes = (double)totalSize;
                            percentage = (int)(soFar * 100.0 / totalBytes);
                        }
                        // The message is only updated while the fragment is still attached.
                        if (FormatClickListener.this.host.fragment.getActivity() != null) {
                            // The percentage is copied into a final local so the UI-thread
                            // runnable can capture it.
                            final int progress = percentage;
                            FormatClickListener.this.host.fragment.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The message is a localized text taken from the main
                                    // activity's messages JSON (optString gives an empty string
                                    // when the key is missing), followed by the percentage.
                                    FormatClickListener.this.host.fragment.progressDialog.setMessage(FormatClickListener.this.host.fragment.getMainActivity().getMessages().optString("progress_download_2") + " " + progress + "%");
                                }
                            });
                        }
                    }
                    catch (InterruptedException ex) {
                        // An interrupted sleep is only printed, and the loop goes on polling.
                        ex.printStackTrace();
                    }
                }
            }
            }).start();
    }
}
