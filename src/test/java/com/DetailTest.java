package com;

import static com.AppRule.await;
import static com.AppRule.dialog;
import static com.AppRule.ok;
import static com.AppRule.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import app.ads.network.model.consent.ConsentStatus;
import app.ads.sdk.privacy.state.ConsentStore;
import app.search.SearchFragment;
import app.search.VideoDetailFragment;
import free.videotube.playtube.videoder.video.downloader.R;

/** Issue 7: the detail screen's stream, download and thumbnail, with the dialogs before them. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    @Rule
    public final AppRule app = new AppRule();
    VideoDetailFragment detail;

    @Before
    public void noAdFills() {
        // an app key the SDK's server does not know: no interstitial is ever ready
        app.set("ads", "bribetra").set("appKey", "unknown-key");
        // Consent is given up front, so no consent prompt comes before the action's dialogs.
        ConsentStore.instance.setConsent(ConsentStatus.ACCEPTED, "given");
    }

    /**
     * Searches, waits for the results, lays the list out so its first row is bound, and opens that
     * row's detail.
     */
    void open(String query) throws Exception {
        app.privacyAccepted().start();
        ((EditText) app.find(R.id.search_input)).setText(query);
        app.click(R.id.btnOne);
        await(() -> fragment() instanceof SearchFragment && ((SearchFragment) fragment()).results != null);
        RecyclerView list = (RecyclerView) app.find(R.id.videos_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_view).performClick();
        AppRule.idle();
        detail = (VideoDetailFragment) fragment();
    }

    Object fragment() {
        return app.activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** From the action's button through the wait, the last step and the finished dialog to the rating. */
    void run(int button) throws Exception {
        // The idle after the second OK lets the rating dialog come up.
        app.click(button);
        ok();
        ok();
        AppRule.idle();
    }

    String shown() throws Exception {
        return AppRule.texts(dialog().getWindow().getDecorView());
    }

    void rate(int stars) throws Exception {
        find(dialog().getWindow().getDecorView(), RatingBar.class).setRating(stars);
        ok();
    }

    /**
     * Depth-first, the view itself first. Returns the first match, or null when none is found.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    Intent started() {
        return shadowOf(app.activity).getNextStartedActivity();
    }

    /** The addresses opened, the first first. */
    java.util.List<String> opened() {
        java.util.LinkedList<String> all = new java.util.LinkedList<>();
        // started() hands back the latest start first and removes it, so adding each at the front
        // gives the order of opening. Later calls find none left.
        for (Intent intent; (intent = started()) != null; ) {
            all.addFirst(intent.getDataString());
        }
        return all;
    }

    @Test
    public void streamOpensTheVideoAfterTheDialogs() throws Exception {
        open("piano");
        run(R.id.btnOne);
        // Declining the rating moves on to the action itself.
        press(DialogInterface.BUTTON_NEGATIVE);
        Intent opened = started();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(app.site.baseUrl() + "/watch?v=cat2", opened.getDataString());
    }

    @Test
    public void downloadFetchesTheChosenFormatAndReportsItsEnd() throws Exception {
        // Without this grant the download stops at the permission request (see the refused test).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        open("guitar session");
        run(R.id.btnTwo);
        press(DialogInterface.BUTTON_NEGATIVE);
        await(() -> detail.alertDialog != null && detail.alertDialog.isShowing());
        View formats = detail.alertDialog.getWindow().getDecorView();
        assertTrue(AppRule.texts(formats).contains("m4a"));
        // The first Button in the formats dialog must be mp4. The test depends on the buttons'
        // order.
        Button mp4 = find(formats, Button.class);
        assertEquals("mp4", mp4.getText().toString());
        mp4.performClick();

        assertEquals(1, downloads().getRequestCount());
        DownloadManager.Request request = downloads().getRequest(detail.downloadId);
        assertEquals(app.site.baseUrl() + "/files/mus1.mp4", shadowOf(request).getUri().toString());
        assertEquals("Live guitar session", shadowOf(request).getTitle().toString());
        // The progress message ends in " 100%" only once the download has finished.
        await(() -> String.valueOf(shadowOf(detail.progressDialog).getMessage()).endsWith(" 100%"));
        assertTrue(detail.downloadFinished);
        assertFalse(detail.progressDialog.isShowing());
        assertTrue(shown().contains(app.activity.getString(R.string.progress_finished_title)));
        // 3072 bytes is the size of the file the site serves for mus1.mp4.
        assertEquals(3072, new java.io.File(shadowOf(request).getDestination().getPath()).length());
    }

    @Test
    public void aRefusedStoragePermissionStartsNothing() throws Exception {
        open("guitar session");
        run(R.id.btnTwo);
        press(DialogInterface.BUTTON_NEGATIVE);
        // Delivers the refusal directly with request code 1. The sleep and idle give any late work
        // time to show before the checks.
        detail.onRequestPermissionsResult(1, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"},
                new int[] {PackageManager.PERMISSION_DENIED});
        Thread.sleep(300);
        AppRule.idle();
        assertNull(detail.alertDialog);
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void thumbnailDownloadsTheImage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // With videoMode 0, the same first button downloads the thumbnail instead of streaming the
        // video.
        app.set("videoMode", "0");
        open("beach");
        run(R.id.btnOne);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(app.site.baseUrl() + "/thumbs/dog1.png",
                shadowOf(downloads().getRequest(detail.downloadId)).getUri().toString());
    }

    @Test
    public void aConfiguredRedirectTakesThePlaceOfTheRatingAndOpensTheApp() throws Exception {
        // Registers a launcher activity for the package, so the app's launch intent for it
        // resolves.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.other";
        launcher.activityInfo.name = "com.example.other.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.other"), launcher);
        app.set("appRedirect", "com.example.other");
        open("piano");
        run(R.id.btnOne);
        assertTrue(shown().contains("Try our new app"));
        ok();
        assertEquals("com.example.other", started().getComponent().getPackageName());
    }

    @Test
    public void anAlreadyInstalledPromotedAppIsNotPromoted() throws Exception {
        android.content.pm.PackageInfo promoted = new android.content.pm.PackageInfo();
        promoted.packageName = "com.example.promoted";
        // The promoted package counts as installed, so the action goes straight to the safe
        // last-step text.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(promoted);
        app.set("crossPromotion", "com.example.promoted");
        open("piano");
        app.click(R.id.btnOne);
        assertTrue(shown().contains(app.activity.getString(R.string.process_laststep_dialog_text_safe)));
    }

    @Test
    public void aLowRatingIsSavedAndOnlyThanked() throws Exception {
        open("piano");
        run(R.id.btnOne);
        // Rating 2 is saved as RATED and only thanked. After the OK, only the video opens, with no
        // store page.
        rate(2);
        assertTrue(shown().contains(app.activity.getString(R.string.rating_dialog_rated_text)));
        assertTrue(app.activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getBoolean("RATED", false));
        ok();
        assertEquals(java.util.Arrays.asList(app.site.baseUrl() + "/watch?v=cat2"), opened());
    }

    @Test
    public void aGoodRatingOpensTheStorePage() throws Exception {
        open("piano");
        run(R.id.btnOne);
        // Rating 4 opens the store page first, then the video.
        rate(4);
        assertEquals(java.util.Arrays.asList("market://details?id=" + app.activity.getPackageName(),
                app.site.baseUrl() + "/watch?v=cat2"), opened());
    }

    @Test
    public void withPromoTheCodeIsCopiedBeforeTheStorePage() throws Exception {
        // promoKey is the code that must end up on the clipboard before the store page opens.
        app.set("promoEnabled", "1").set("promoKey", "SPRING");
        open("piano");
        run(R.id.btnOne);
        rate(5);
        assertTrue(shown().contains("Thanks! Your code is (copied)."));
        ok();
        ClipboardManager clipboard = (ClipboardManager) app.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SPRING", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("market://details?id=" + app.activity.getPackageName(), opened().get(0));
    }
}
