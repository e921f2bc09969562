package com;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribetra.sdk.SdkServerRule;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.ads.network.model.consent.ConsentStatus;
import app.ads.sdk.privacy.state.ConsentStore;
import app.consent.UserConsent;
import searchsite.SearchSite;

/**
 * Runs the app's servers (the SDK's and the search site) for a test, with fresh settings, and
 * drives the app's screens.
 */
public final class AppRule implements TestRule {
    public final SdkServerRule sdk = new SdkServerRule();
    public SearchSite site;
    public MainActivity activity;

    @Override
    public Statement apply(final Statement base, Description description) {
        // The SDK's rule wraps this statement, so its server is up before the search site starts
        // and stays up until after the site stops.
        return sdk.apply(new Statement() {
            @Override
            public void evaluate() throws Throwable {
                // The catalogue path is relative to the directory the tests run in.
                site = new SearchSite(new File("stubs/searchsite/catalogue.json"), 0);
                // MainActivity reads the site's address from this property. The finally clears it
                // so no later test sees a stopped site.
                System.setProperty(MainActivity.SEARCH_SITE, site.baseUrl());
                // These singletons outlive a test in the same JVM. Resetting them keeps earlier
                // settings and consent out of this test.
                FirebaseRemoteConfig.instance = null;
                ConsentStore.instance.restored = false;
                ConsentStore.instance.consent.config = ConsentStatus.UNKNOWN;
                UserConsent.instance = null;
                set("processWait", "0");
                // the library's manifest (its provider gives Picasso the context) is not merged here
                Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
                try {
                    base.evaluate();
                } finally {
                    System.clearProperty(MainActivity.SEARCH_SITE);
                    site.stop();
                }
            }
        }, description);
    }

    /** A value published for the app, over its shipped settings. */
    public AppRule set(String key, String value) {
        // Returns the rule so several values can be chained before start.
        FirebaseRemoteConfig.getInstance().fetched.put(key, value);
        return this;
    }

    /** The search site over a catalogue of the test's own. */
    public void catalogue(org.json.JSONArray videos) throws Exception {
        // Replaces the running site. The property is pointed at the new one, so only screens
        // opened after this call see the new catalogue.
        File file = File.createTempFile("catalogue", ".json");
        file.deleteOnExit();
        java.nio.file.Files.write(file.toPath(), videos.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        site.stop();
        site = new SearchSite(file, 0);
        System.setProperty(MainActivity.SEARCH_SITE, site.baseUrl());
    }

    public AppRule privacyAccepted() {
        // commit writes synchronously, so the flag is saved before start reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit()
                .putBoolean("PRIVACY_ACCEPTED", true).commit();
        return this;
    }

    public MainActivity start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Runs main-looper work due within 100 ms. Anything scheduled later needs its own idle.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    public static void await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        SdkServerRule.await(condition);
    }

    public View find(int id) {
        return activity.findViewById(id);
    }

    public void click(int id) {
        find(id).performClick();
        idle();
    }

    /** The dialog on top, once it shows. */
    public static Dialog dialog() throws Exception {
        // Waits until the latest dialog is showing. A dialog that was shown and then closed does
        // not count.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the dialog on top. */
    public static void press(int which) throws Exception {
        ((androidx.appcompat.app.AlertDialog) dialog()).getButton(which).performClick();
        idle();
    }

    public static void ok() throws Exception {
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Every text shown in a view tree. */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        // Only shown TextViews count, each followed by a newline, in depth-first order.
        if (view instanceof TextView && view.isShown()) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
