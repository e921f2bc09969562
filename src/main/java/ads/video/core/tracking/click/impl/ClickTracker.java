package ads.video.core.tracking.click.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import ads.markup.Creative;
import ads.request.BaseAdRequest;
import ads.video.core.input.touch.gesture.TouchGestureDetector;
import app.ads.core.Logger;
import app.ads.network.markup.rtb.InterstitialResource;
import cache.executor.ExecutorRegistry;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The ad's clicks: a page opens only right after the user tapped the ad, and tracking URLs are
 * requested in the background.
 */
public final class ClickTracker {
    public Activity activity;
    public TouchGestureDetector touchDetector;

    public ClickTracker(Activity activity, InterstitialResource bidResource, Creative creative,
            TouchGestureDetector touchDetector) {
        this.activity = activity;
        this.touchDetector = touchDetector;
    }

    public void open(Uri destinationUri) {
        // No page opens unless a tap ended within the last TOUCH_WINDOW_MS (1 s); the refused URI
        // is logged instead.
        if (!touchDetector.hasRecentTouch()) {
            Logger.log(Logger.LogLevel.WARNING, "Ad tried to open a page without a tap", destinationUri);
            return;
        }
        // Started from the activity, so no new-task flag is needed.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, destinationUri));
    }

    /**
     * Tracking needs no recent tap, unlike open.
     */
    public void track(Uri uniqueClickUri) {
        send(uniqueClickUri);
    }

    /** Requests the tracking URL on the low-priority pool; its answer is not read. */
    public static void send(final Uri uri) {
        ExecutorRegistry.getInstance().getExecutor(BaseAdRequest.Priority.LOW).execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                    // Reading the status is what sends the GET; the body is left unread.
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (IOException e) {
                    // A failure is logged and dropped; there is no retry.
                    Logger.log(Logger.LogLevel.WARNING, "Tracking request failed: " + uri, e);
                }
            }
        });
    }
}
