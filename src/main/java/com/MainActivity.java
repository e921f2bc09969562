package com;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bribetra.sdk.BannerView;
import com.bribetra.sdk.BribeTra;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads.error.SdkError;
import app.ads.network.BannerAdSize;
import app.core.base.shared.tools.analytics.AnalyticsTracker;
import app.impressions.AdmobImpressionGate;
import app.impressions.BribetraImpressionGate;
import app.search.LoginFragment;
import app.search.PrivacyFragment;
import app.services.store.document.DocumentStore;
import app2.BannerAdListener;

import free.videotube.playtube.videoder.video.downloader.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's start: reads its settings, starts the ad SDK and the impression gates, and shows the
 * privacy gate until it is accepted, then the start screen.
 */
public class MainActivity extends AppCompatActivity {
    /** The setting that gives the search site's address, put where the settings say ${searchSite}. */
    public static final String SEARCH_SITE = "videotube.searchSite";

    public FirebaseAnalytics analytics;
    public FirebaseRemoteConfig remoteConfig;
    /** The ad provider in use: "admob" or "bribetra". */
    public String alternateAds;
    public boolean admobLockedDown = false;
    public boolean admobAvailable = false;
    public boolean bribetraAvailable = false;
    /** How long a banner that failed to load waits before it loads again. */
    public static final long BANNER_RELOAD_MILLIS = 30000;
    public AdView adView;
    public BannerView bannerView;

    /** The ad units of the settings. */
    public static final class AdUnits {
        public String interstitialUnitId;
        public String bannerUnitId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        analytics = FirebaseAnalytics.getInstance(this);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults come from the shipped settings; no fetch happens here, so getString returns
        // those or values activated earlier.
        remoteConfig.setDefaultsAsync(readSettings());
        // Any value other than "admob" or "bribetra" leaves the app without a banner.
        alternateAds = remoteConfig.getString("ads");
        try {
            // A rejected key is only logged, and start-up goes on.
            BribeTra.setAppKey(this, remoteConfig.getString("appKey"));
        } catch (SdkError e) {
            e.logError();
        }
        // Each gate gets its threshold, with 0 as the fallback, and runs once its document read
        // completes.
        new DocumentStore(this, "impressions/admob").get().addOnCompleteListener(
                new AdmobImpressionGate(AnalyticsTracker.getLongConfig(remoteConfig, "admobThreshold", 0), this));
        new DocumentStore(this, "impressions/bribetra").get().addOnCompleteListener(
                new BribetraImpressionGate(AnalyticsTracker.getLongConfig(remoteConfig, "bribetraThreshold", 0), this));
        // Runs after alternateAds is read, since that value picks the provider.
        setupBanner(this);
        // Only on a fresh start; after recreation the fragment manager restores the screen that
        // was shown.
        if (savedInstanceState == null) {
            boolean accepted = getSharedPreferences("SETTINGS", MODE_PRIVATE).getBoolean("PRIVACY_ACCEPTED", false);
            show(accepted ? new LoginFragment() : new PrivacyFragment());
        }
    }

    /** The shipped settings (res/raw/settings.json), each value as text. */
    public Map<String, Object> readSettings() {
        Map<String, Object> settings = new HashMap<>();
        try (InputStream in = getResources().openRawResource(R.raw.settings)) {
            // The "\\A" delimiter reads the whole file as one token; with no searchSite property,
            // the placeholder becomes empty.
            String text = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next()
                    .replace("${searchSite}", System.getProperty(SEARCH_SITE, ""));
            JSONObject json = new JSONObject(text);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Values keep their JSON types as json.get returns them.
                settings.put(key, json.get(key));
            }
        } catch (IOException | JSONException e) {
            // A missing or malformed settings file stops start-up instead of running without
            // defaults.
            throw new IllegalStateException("settings", e);
        }
        return settings;
    }

    /** Puts the banner of the provider in use below the screens: AdMob's, or after a click on it the SDK's. */
    public static void setupBanner(MainActivity activity) {
        ViewGroup container = activity.findViewById(R.id.bannerContainer);
        // If AdMob is chosen but locked down, neither branch runs and no banner is added.
        if ("admob".equals(activity.alternateAds) && !activity.admobLockedDown) {
            activity.adView = new AdView(activity);
            activity.adView.setAdSize(AdSize.BANNER);
            // The unit id is read from the settings at this moment, not cached.
            activity.adView.setAdUnitId(activity.getAdConfig().bannerUnitId);
            activity.adView.setAdListener(new BannerAdListener(activity, activity.adView));
            container.addView(activity.adView);
            activity.adView.loadAd(AnalyticsTracker.getAdRequest(activity));
        } else if ("bribetra".equals(activity.alternateAds)) {
            activity.bannerView = new BannerView(activity);
            container.addView(activity.bannerView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            try {
                // Always the 320x50 size; a load error is only logged.
                activity.bannerView.load(BannerAdSize.BANNER_320x50);
            } catch (SdkError e) {
                e.logError();
            }
        }
    }

    /** Loads the AdMob banner again after a failed load, once a pause has passed. */
    public static void loadBannerAd(final MainActivity activity) {
        // Needs adView, so this applies only to the AdMob banner; the retry runs 30 s later.
        activity.adView.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.adView.loadAd(AnalyticsTracker.getAdRequest(activity));
            }
        }, BANNER_RELOAD_MILLIS);
    }

    public void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }

    public void onPrivacyAccepted() {
        show(new LoginFragment());
    }

    public FirebaseAnalytics getAnalytics() {
        return analytics;
    }

    public FirebaseRemoteConfig getRemoteConfigComponent() {
        return remoteConfig;
    }

    public JSONObject getMessages() {
        return json("messages");
    }

    /** How the search site's result pages are fetched and read. */
    public JSONObject getSearchConfig() {
        return json("search");
    }

    public JSONObject json(String key) {
        try {
            // A missing, empty or invalid value yields an empty object and never an exception.
            return new JSONObject(remoteConfig.getString(key));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public String getKeywordSuffix() {
        return remoteConfig.getString("keywordSuffix");
    }

    public AdUnits getAdConfig() {
        AdUnits units = new AdUnits();
        units.interstitialUnitId = remoteConfig.getString("interstitialUnitId");
        units.bannerUnitId = remoteConfig.getString("bannerUnitId");
        return units;
    }

    public String getAlternateAds() {
        return alternateAds;
    }

    public boolean getAdmobLockedDown() {
        return admobLockedDown;
    }

    /** After a click on an AdMob ad, AdMob is not shown again. */
    public void onAdmobClicked() {
        // Held only in this field, so the lock lasts for this activity instance alone.
        admobLockedDown = true;
    }

    public boolean isProviderEnabled(String provider) {
        // Any other provider name counts as disabled.
        return "admob".equals(provider) ? admobAvailable : "bribetra".equals(provider) && bribetraAvailable;
    }

    public void setAdmobAvailable(boolean available) {
        admobAvailable = available;
    }

    public void setBribetraAvailable(boolean available) {
        bribetraAvailable = available;
    }

    public boolean isAdsDisabled() {
        return flag("adsDisabled");
    }

    public boolean isSmEnabled() {
        return flag("smEnabled");
    }

    public boolean isMaintenanceEnabled() {
        return flag("maintenance");
    }

    public boolean isVideoModeEnabled() {
        return flag("videoMode");
    }

    public boolean flag(String key) {
        // Only exactly 1 turns a flag on; an absent setting reads as 0.
        return AnalyticsTracker.getLongConfig(remoteConfig, key, 0) == 1;
    }
}
