/*
 * Runs one Chartboost rewarded-video request for the mediation layer. Callers supply the activity,
 * parse bid info with configure and set a listener, which is also added to the process-wide
 * SharedChartboostDelegate. declareManifestEntries writes the permissions and the two activity
 * entries used by the SDK and the launcher. load initializes the SDK with the app ID and signature
 * from the adapter's ChartboostConfig, starts caching at the bid's location and sets started.
 * isReady asks the SDK for a cached video, show passes the location and credentials to
 * ChartboostActivity in an intent, and destroy removes the listener and drops the activity.
 */
package adapter.chartboost;

import sdk.startup.SdkInitializer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.bribetra.sdk.chartboost.ChartboostActivity;
import com.bribetra.sdk.chartboost.ChartboostMediationAdapter;
import com.chartboost.sdk.Chartboost;

import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.common.exception.AdLoadException;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.request.AdRequest;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.chartboost.SharedChartboostDelegate;
import app.ads.sdk.model.format.AdFormat;
import app.ads.network.util.WindowStateHelper;
import app.ads.network.util.manifest.ManifestEditor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ChartboostRewardedAd implements AdRequest {

    public ChartboostMediationAdapter adapter = null;
    public Activity activity = null;
    /**
     * Only load sets this to true, and isReady reads it.
     */
    public boolean started = false;

    /**
     * Stays null until configure succeeds, so getConfig returns null before that.
     */
    public ChartboostBidInfo bidInfo = null;
    public AdEventListener listener = null;

    public ChartboostRewardedAd(ChartboostMediationAdapter adapter) {
        this.adapter = adapter;
    }

    /* ---- Implements AdRequest ---- */

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void declareManifestEntries() throws AdLoadException {
        Activity activity = this.activity;

        // The editor is given the network name and the current activity, so setActivity must run
        // first.
        ManifestEditor manifestEditor = new ManifestEditor(
            this.getAdapter().getNetworkName(),
            activity
        );

        manifestEditor.addPermission(Manifest.permission.INTERNET);
        manifestEditor.addPermission(Manifest.permission.ACCESS_NETWORK_STATE);

        // These attributes are for the SDK's own impression activity.
        Map<String, String> activityAttributes = new HashMap<>();
        activityAttributes.put(
                "android:excludeFromRecents", "true"
        );
        activityAttributes.put(
                "android:hardwareAccelerated", "true"
        );
        activityAttributes.put(
                "android:configChanges", "keyboardHidden|orientation|screenSize"
        );
        manifestEditor.addActivity(
                "com.chartboost.sdk.CBImpressionActivity", // class
                activityAttributes
        );

        // A new map is built instead of reusing the first one, so the entries already passed for
        // the impression activity are left untouched.
        activityAttributes = new HashMap<>();
        activityAttributes.put(
                "android:hardwareAccelerated", "true"
        );
        // The launcher activity uses a translucent theme.
        activityAttributes.put(
                "android:theme", "@android:style/Theme.Translucent"
        );
        activityAttributes.put(
                "android:configChanges", "keyboardHidden|orientation|screenSize"
        );
        manifestEditor.addActivity(
                "com.bribetra.sdk.chartboost.ChartboostActivity", // class
                activityAttributes
        );

        // apply runs once, after all permissions and activities have been added.
        manifestEditor.apply();
    }

    @Override
    public AdUnitConfig getConfig() {
        return this.bidInfo;
    }

    @Override
    public void load() {
        // The cast assumes the adapter holds a ChartboostConfig; any other type throws
        // ClassCastException here.
        ChartboostConfig config = (ChartboostConfig) this.adapter.getConfig();

        SdkInitializer.initialize(
                this.activity,
                config.appId,
                config.appSignature
        );

        // Requires configure and setActivity to have run, since bidInfo.location and activity
        // are used here; caching starts before onStart.
        Chartboost.onCreate(this.activity);
        // The listener is registered for this location with the shared delegate before caching is
        // requested.
        SharedChartboostDelegate.getInstance().listenAt(this.listener, this.bidInfo.location);
        Chartboost.cacheRewardedVideo(this.bidInfo.location);
        Chartboost.onStart(this.activity);
        // This is set only after onStart returns, so isReady reports false while load is still
        // running.
        this.started = true;
    }

    @Override
    public void show() {
        // The credentials are read again from the adapter, because the launched activity receives
        // them only through the intent.
        ChartboostConfig config = (ChartboostConfig) this.adapter.getConfig();

        // Show it
        Intent intent = new Intent(this.activity, ChartboostActivity.class);
        intent.putExtra("location", this.bidInfo.location);
        intent.putExtra("appId", config.appId);
        intent.putExtra("appSignature", config.appSignature);
        // The format key tells ChartboostActivity to show a rewarded ad.
        intent.putExtra("adType", AdFormat.REWARDED.key);

        // The window state is written into the intent before launch, so it travels with the
        // extras.
        new WindowStateHelper(this.activity).saveWindowState(intent);

        // Launch the activity
        this.activity.startActivity(intent);
    }

    @Override
    public boolean isReady() {
        // Checks started first, so the SDK is never queried before load has run.
        return this.started && Chartboost.hasRewardedVideo(this.bidInfo.location);
    }

    @Override
    public void destroy() {
        // Unregisters the listener added in setAdEventListener; the activity reference is dropped so it
        // can be collected.
        SharedChartboostDelegate.getInstance().removeListener(this.listener);
        this.activity = null;
    }

    @Override
    public AdNetworkAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void setAdEventListener(AdEventListener listener) {
        this.listener = listener;
        // The same instance is kept in the field so destroy can remove it later.
        SharedChartboostDelegate.getInstance().addListener(listener);
    }

    @Override
    public void configure(JSONObject bidInfo) throws AdConfigException {
        // A null bid is rejected with an error that names the network, before any parsing.
        if (bidInfo == null)
            throw new AdException(this.adapter.getNetworkName());
        // Parsing fails with AdConfigException when the "l" key is missing, and the previous
        // bidInfo is then kept.
        this.bidInfo = new ChartboostBidInfo(bidInfo);
    }

    /**
     * Incoming ad events are ignored by this request.
     */
    @Override
    public void setAdEvent(AdEvent event) {

    }

    @Override
    public boolean handleError(AdLoadError e) {
        // This request does not handle any load error itself and reports that back to the caller.
        return false;
    }

}
