/*
 * Wraps a single Presage interstitial so the mediation layer can configure, load, show and destroy
 * it. configure() parses JSON into an OguryConfig. load() then creates the interstitial, attaches
 * the shared presageCallback and starts loading. The callback turns SDK events into calls on the
 * load or show listener. The showing flag is set by show() and cleared by load() and destroy(),
 * and it decides which listener hears an SDK error. declareManifestEntries() records the
 * permissions and components the SDK needs.
 */
package ogury.interstitial;

import android.app.Activity;
import android.os.Build;

import com.bribetra.sdk.ogury.OguryMediationAdapter;

import app.ads.sdk.network.interstitial.InterstitialEventListener;
import ad.banner.show.AdErrorListener;
import ad.banner.show.NetworkOrderLoader;
import app.ads.network.util.manifest.ManifestEditor;
import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.common.exception.AdLoadException;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.listener.InterstitialShowListener;
import app.ads.network.mediation.listener.AdListener2;

import io.presage.common.AdConfig;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Bridges one Presage interstitial to the mediation layer; load() and show() expect configure()
 * and setActivity() to have run first.
 */
public final class OguryInterstitialAdapter implements AdListener2 {

    /**
     * Supplies the network name used for manifest and configuration errors; getAdapter() returns
     * it.
     */
    public OguryMediationAdapter adapter  = null;
    public Activity              activity = null;
    public OguryConfig config  = null;
    /**
     * Null until load() runs and again after destroy(); show() dereferences it directly, so show()
     * must come after a load().
     */
    public PresageInterstitial interstitial = null;
    // Set once show() is called; errors after that go to the show listener.
    public boolean             showing      = false;

    /**
     * Receives load success and failure from presageCallback; while it is null, load outcomes are
     * dropped.
     */
    public AdEventListener loadListener = null;
    /**
     * Receives open, close and show-failure events, cast to InterstitialEventListener by the
     * callbacks; while it is null, those events are dropped.
     */
    public InterstitialShowListener showListener = null;

    public OguryInterstitialAdapter(OguryMediationAdapter pPA) {
        adapter = pPA;
    }

    @Override public void setActivity(Activity pV) {
        activity = pV;
    }

    @Override public void declareManifestEntries() throws AdLoadException {
        // Uses the activity from setActivity(), so that call must come first.
        Activity lA = activity;
        // Every SDK activity, service and receiver must be declared before apply() checks the
        // manifest, or the SDK cannot start them.
        ManifestEditor editor =
                new ManifestEditor(getAdapter().getNetworkName(), lA);
        editor.addPermission("android.permission.INTERNET");
        editor.addPermission("android.permission.ACCESS_NETWORK_STATE");
        editor.addPermission("com.android.alarm.permission.SET_ALARM");

        Map<String, String> interstitialAttributes = new HashMap<>(2);
        interstitialAttributes.put("android:theme",
                "@style/Presage.AdScreen.Translucent");
        interstitialAttributes.put("android:configChanges",
                "orientation|screenSize");
        // All three interstitial activities declare orientation|screenSize as handled config
        // changes, so rotation does not recreate them; only the rotable variant uses the
        // non-translucent theme.
        editor.addActivity(
                "io.presage.interstitial.ui.InterstitialActivity",
                interstitialAttributes,
                Arrays.asList(new ManifestEditor.Component[]{
                        new ManifestEditor.Component()})
        );

        Map<String, String> transparentAttributes = new HashMap<>(2);
        transparentAttributes.put("android:theme",
                "@style/Presage.AdScreen.Translucent");
        transparentAttributes.put("android:configChanges",
                "orientation|screenSize");
        editor.addActivity(
                "io.presage.interstitial.ui.InterstitialAndroid8TransparentActivity",
                transparentAttributes,
                Arrays.asList(new ManifestEditor.Component[]{
                        new ManifestEditor.Component()})
        );

        Map<String, String> rotableAttributes = new HashMap<>(2);
        rotableAttributes.put("android:theme",
                "@style/Presage.AdScreen");
        rotableAttributes.put("android:configChanges",
                "orientation|screenSize");
        editor.addActivity(
                "io.presage.interstitial.ui.InterstitialAndroid8RotableActivity",
                rotableAttributes,
                Arrays.asList(new ManifestEditor.Component[]{
                        new ManifestEditor.Component()})
        );

        Map<String, String> shortcutAttributes = new HashMap<>(1);
        shortcutAttributes.put("android:theme",
                "@style/Presage.AdScreen");
        ManifestEditor.Component shortcutComponent =
                new ManifestEditor.Component();
        // Only this activity gets an intent filter action, MAIN; every other component gets a
        // default Component.
        shortcutComponent.intentActions.add(
                "android.intent.action.MAIN"
        );
        editor.addActivity(
                "io.presage.mraid.browser.ShortcutActivity",
                shortcutAttributes,
                Arrays.asList(new ManifestEditor.Component[]{
                        shortcutComponent})
        );

        Map<String, String> syncServiceAttributes = new HashMap<>(1);
        // Not exported, so other apps cannot start the sync service.
        syncServiceAttributes.put("android:exported", "false");
        editor.addService(
                "io.presage.common.profig.schedule.ProfigSyncIntentService",
                syncServiceAttributes,
                Arrays.asList(new ManifestEditor.Component[]{
                        new ManifestEditor.Component()})
        );

        // JobScheduler, and with it the BIND_JOB_SERVICE-guarded job service, exists only from API
        // 21; older devices get only the intent service and the alarm receiver declared.
        if (Build.VERSION.SDK_INT >= 21) {
            Map<String, String> jobServiceAttributes = new HashMap<>(2);
            jobServiceAttributes.put("android:exported", "false");
            jobServiceAttributes.put("android:permission",
                    "android.permission.BIND_JOB_SERVICE");
            editor.addService(
                    "io.presage.common.profig.schedule.ProfigJobService",
                    jobServiceAttributes,
                    Arrays.asList(new ManifestEditor.Component[]{
                            new ManifestEditor.Component()})
            );
        }

        editor.addReceiver(
                "io.presage.common.profig.schedule.ProfigAlarmReceiver"
        );
        editor.apply();
    }

    @Override public AdUnitConfig getConfig() {
        return config;
    }

    @Override public void setShowListener(
            InterstitialShowListener pV
    ) {
        showListener = pV;
    }

    @Override public void setAdEventListener(AdEventListener pV) {
        loadListener = pV;
    }

    @Override public void configure(JSONObject pV)
            throws AdConfigException {
        // A null object is rejected before OguryConfig is built; a JSON read failure inside
        // OguryConfig surfaces as AdConfigException.
        if (pV == null) {
            throw new AdException(adapter.getNetworkName());
        }
        this.config = new OguryConfig(pV);
    }

    @Override public void load() {
        // Cleared first so that an onAdError during this load goes to the load listener, even if
        // an earlier show() left the flag set.
        showing = false;
        // With an ad unit id in the config, it is passed through AdConfig; otherwise the
        // interstitial is built from the activity alone.
        if (config.adUnitId != null) {
            interstitial = new PresageInterstitial(
                    activity,
                    new AdConfig(config.adUnitId)
            );
        } else {
            interstitial = new PresageInterstitial(activity);
        }
        // The callback is attached before load() is called, so events raised by the load reach it.
        interstitial.setInterstitialCallback(presageCallback);
        interstitial.load();
    }

    @Override public void show() {
        // Set before the SDK call so that an error raised while showing is routed to the show
        // listener.
        showing = true;
        interstitial.show();
    }

    /**
     * Stays false until load() has built the interstitial and again after destroy().
     */
    @Override public boolean isReady() {
        if (interstitial == null) {
            return false;
        }
        return interstitial.isLoaded();
    }

    /**
     * The reference is dropped and showing reset; the listeners keep their values.
     */
    @Override public void destroy() {
        interstitial = null;
        showing = false;
    }

    @Override public AdNetworkAdapter getAdapter() {
        return adapter;
    }


    /**
     * One callback instance serves every interstitial this adapter creates. Each method reads the
     * listener fields when its event arrives, so listeners set after load() still receive events.
     */
    public final PresageInterstitialCallback presageCallback =
            new PresageInterstitialCallback() {

                // Nothing is reported here; the load listener learns of success only through
                // onAdLoaded().
                @Override public void onAdAvailable() {
                }

                @Override public void onAdNotAvailable() {
                    // Both load-failure paths cast the listener to AdErrorListener, so whatever is
                    // passed to setAdEventListener must implement both this and LoadTask.
                    if (loadListener != null) {
                        // No fill is reported as NO_MORE_INVENTORY, whereas onAdNotLoaded()
                        // reports UNKNOWN.
                        AdLoadError error = new AdLoadError(
                                OguryInterstitialAdapter.this,
                                AdLoadError.ErrorType.NO_MORE_INVENTORY
                        );
                        ((AdErrorListener) loadListener)
                                .onError(error);
                    }
                }

                @Override public void onAdLoaded() {
                    // Success is signalled by running the load task rather than by calling a
                    // listener method.
                    if (loadListener != null) {
                        ((NetworkOrderLoader.LoadTask)
                                loadListener).run();
                    }
                }

                @Override public void onAdNotLoaded() {
                    if (loadListener != null) {
                        AdLoadError error = new AdLoadError(
                                OguryInterstitialAdapter.this,
                                AdLoadError.ErrorType.UNKNOWN
                        );
                        ((AdErrorListener) loadListener)
                                .onError(error);
                    }
                }

                @Override public void onAdDisplayed() {
                    // The opening is reported only to the show listener; the load listener is not
                    // told.
                    if (showListener != null) {
                        ((InterstitialEventListener) showListener).onAdOpened();
                    }
                }

                @Override public void onAdError(int lI) {
                    // The SDK's integer code is kept only as its decimal string, for example 5
                    // becomes "5"; the error type here is always UNKNOWN.
                    AdLoadError error = new AdLoadError(
                            OguryInterstitialAdapter.this,
                            AdLoadError.ErrorType.UNKNOWN,
                            Integer.toString(lI)
                    );
                    // Exactly one listener can be told, picked by showing: after show() the show
                    // listener, otherwise the load listener. If the picked listener is null, the
                    // error is dropped.
                    if (showing && showListener != null) {
                        ((InterstitialEventListener) showListener).onAdFailedToShow(
                                OguryInterstitialAdapter.this,
                                error
                        );
                    }
                    if (!showing && loadListener != null) {
                        ((AdErrorListener) loadListener).onError(
                                error
                        );
                    }
                }

                @Override public void onAdClosed() {
                    // Closing does not reset showing, so a later error still goes to the show
                    // listener until load() or destroy() runs.
                    if (showListener != null) {
                        ((InterstitialEventListener) showListener).onAdClosed(
                                OguryInterstitialAdapter.this
                        );
                    }
                }

            };

    /**
     * Incoming AdEvent values are ignored.
     */
    @Override public void setAdEvent(AdEvent pV) {
    }

    @Override
    public boolean handleError(AdLoadError adFormat) {
        // Always false, whatever error is asked about.
        return false;
    }

}
