/*
 * Gates two fragment actions, fetching video data and starting a download, behind the
 * write-storage permission. Each check runs its action at once when the permission is held.
 * Otherwise it requests the permission with its own request code, and handlePermissionResult maps
 * that code back to the action after the user answers.
 */
package app.search;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

public final class StoragePermissionHelper {
    public static final String[] FETCH_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] DOWNLOAD_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static void checkAndFetchVideoData(VideoDetailFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getContext(), FETCH_PERMISSIONS)) {
            fragment.fetchVideoData();
        } else {
            // Request code 1 marks a fetch and 0 marks a download; handlePermissionResult must use
            // the same pairing.
            fragment.requestPermissions(FETCH_PERMISSIONS, 1);
        }
    }

    public static void checkAndStartDownload(VideoDetailFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getContext(), DOWNLOAD_PERMISSIONS)) {
            fragment.startDownload();
        } else {
            fragment.requestPermissions(DOWNLOAD_PERMISSIONS, 0);
        }
    }

    public static void handlePermissionResult(VideoDetailFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // The action only runs when verifyPermissions accepts every result. On a denial
                // nothing happens, and the user must trigger the action again.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.fetchVideoData();
                }
                break;
            case 0:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.startDownload();
                }
                break;
        }
    }
}
