package app.receiver.sync;

import android.app.DownloadManager;
import android.content.Intent;

/**
 * Reads the id that a sync broadcast carries.
 */
public final class IntentIds {

    /** The download id of the broadcast, or -1 when it carries none. */
    public static long idFrom(Intent intent) {
        // An extra stored under a type other than long also reads as -1.
        return intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
    }
}
