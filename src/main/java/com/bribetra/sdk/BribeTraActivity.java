package com.bribetra.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import ad.banner.show.ConfigStore;
import ad.model.ActionKinds;
import ads.markup.Creative;
import ads.video.core.markup.model.AdSize;
import ads.video.player.BaseAdFragment;
import app.ads.core.ErrorReporter;
import app.ads.core.Logger;
import app.ads.core.SdkContext;
import app.ads.network.markup.rtb.InterstitialResource;
import app.ads.network.util.WindowStateHelper;
import app.ads.sdk.model.format.AdFormat;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Shows an RTB interstitial. The adapter passes the markup as JSON text in the extra "a" and the
 * format's key in "at"; the markup's type gives the fragment that shows it, with the close delay
 * of the SDK's config. A host that runs full screen has its ad full screen too.
 */
public class BribeTraActivity extends Activity implements BaseAdFragment.AdListener {

    /** Told when the activity cannot show its ad, and when its ad is closed. */
    public interface ShowCallback {
        void onShowFailed();

        default void onClosed() {
        }
    }

    /** Set by the adapter before it starts the activity. */
    public static ShowCallback pendingCallback;

    /** The shown ad's own callback, kept while a later show replaces the adapter's: it hears its ad's failure and close. */
    public final ShowCallback callback = pendingCallback;

    /**
     * Null while no ad is shown, so every lifecycle step checks it first.
     */
    public BaseAdFragment fragment = null;
    public InterstitialResource markup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkContext.init(this);
        if (getIntent().getBooleanExtra(WindowStateHelper.FULLSCREEN, false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Read before the try so the error report can name the format.
        AdFormat format = AdFormat.fromKey(getIntent().getStringExtra("at"));
        try {
            markup = new InterstitialResource(new JSONObject(getIntent().getStringExtra("a")));
            ActionKinds.ServerConfig config = ConfigStore.getInstance().getValue(true, true);
            // Without the SDK's config, the markup keeps its own close delay.
            if (config != null) {
                markup.closeDelay = config.closeDelayMs;
            }
            Iterator<? extends Creative> creatives = markup.getCreatives().iterator();
            fragment = markup.getMarkupType().createFragment();
            fragment.adListener = this;
            fragment.errorHandler = new BribeTraActivity$ErrorHandler(this);
            // The fragment gets the first creative, or null when the markup has none.
            setContentView(fragment.onCreateView(this, savedInstanceState, creatives.hasNext() ? creatives.next() : null, markup));
        } catch (Exception e) {
            Logger.log(Logger.LogLevel.ERROR, "BribeTraActivity.onCreate", e);
            ErrorReporter.report("BribeTraActivity.onCreate", format, e);
            // Cleared so that onDestroy skips the fragment and the callback hears only the
            // failure, not a close.
            fragment = null;
            showFailed();
        }
    }

    /**
     * Tells the callback before finishing; onCreate's catch and the fragment's error handler both
     * end here.
     */
    public void showFailed() {
        if (callback != null) {
            callback.onShowFailed();
        }
        finish();
    }

    @Override
    public void onReady(AdSize adSize, String eventLog) {
        Logger.log(Logger.LogLevel.INFO, "Interstitial ready", adSize.width, adSize.height, eventLog);
    }

    @Override
    public void setAdVisible(Creative creative, Boolean clickable) {
        Logger.log(Logger.LogLevel.INFO, "Interstitial state", creative.getName(), clickable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fragment != null) {
            fragment.onResume();
        }
    }

    @Override
    protected void onPause() {
        // The fragment pauses before the activity and resumes after it, so it never runs while the
        // activity is paused.
        if (fragment != null) {
            fragment.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The fragment's state goes into the same bundle, after the activity's own.
        if (fragment != null) {
            fragment.saveState(outState);
        }
    }

    @Override
    protected void onStop() {
        if (fragment != null) {
            fragment.onStop();
        }
        super.onStop();
    }

    /**
     * isFinishing is false when the system destroys the activity to recreate it, so only a real
     * end is reported as a close.
     */
    @Override
    protected void onDestroy() {
        // The view is torn down before the fragment itself, as with a regular fragment.
        if (fragment != null) {
            fragment.onDestroyView();
            fragment.onDestroy();
            // The ad is done with: the adapter that showed it hears it closed.
            if (isFinishing() && callback != null) {
                callback.onClosed();
            }
        }
        super.onDestroy();
    }
}
