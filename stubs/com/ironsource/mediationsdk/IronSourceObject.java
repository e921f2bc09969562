// Stand-in for ironSource's SDK (demand-only interstitials): answers once started with an app key; empty instance id: no fill (509);
// an ad shows over the activity last handed to it (at load, again at show), and fails to show when that one is finishing or destroyed.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.sdk.controller.InterstitialActivity;

import app.ads.mediation.timeout.InterstitialAdInstance;
import app.ads.mediation.timeout.InterstitialManager;
import app.ads.mediation.timeout.InterstitialTimeoutTask;
import app.ads.mediation.timeout.MediationTypes.AdState;
import app.mediation.sdk.errors.AdError2;
import app.mediation.sdk.listeners.AdCallbacks;

import java.util.HashMap;
import java.util.Map;

public final class IronSourceObject {
    /** A load it leaves unanswered times out after this long (InterstitialTimeoutTask). */
    public static final long LOAD_TIMEOUT_MS = 15000L;
    public static final int NO_FILL = 509;
    public static final int SHOW_FAILED = 500;

    private static IronSourceObject instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final InterstitialManager manager = new InterstitialManager();
    private final Map<String, InterstitialAdInstance> instances = new HashMap<>();
    private Context context;
    private String appKey;
    private AdCallbacks listener;

    public static synchronized IronSourceObject getInstance() {
        if (instance == null) {
            instance = new IronSourceObject();
        }
        return instance;
    }

    public void initISDemandOnly(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    public void setActivity(Activity activity) {
        this.context = activity;
    }

    public void setISDemandOnlyInterstitialListener(AdCallbacks listener) {
        this.listener = listener;
    }

    public AdCallbacks getListener() {
        return listener;
    }

    /** Removes the mediation interstitial listener, which this stand-in is never given; the demand-only listener stays. */
    public void removeInterstitialListener() {
    }

    public void loadISDemandOnlyInterstitial(final String instanceId) {
        final InterstitialAdInstance ad = new InterstitialAdInstance(instanceId, manager);
        instances.put(instanceId, ad);
        main.postDelayed(new InterstitialTimeoutTask(ad), LOAD_TIMEOUT_MS);
        if (appKey == null || appKey.isEmpty()) {
            return;
        }
        main.post(() -> {
            if (ad.state != AdState.INIT_PENDING) {
                return;
            }
            boolean filled = !instanceId.isEmpty();
            ad.setState(filled ? AdState.AVAILABLE : AdState.NOT_AVAILABLE);
            if (listener != null && filled) {
                listener.onAdReady(instanceId);
            } else if (listener != null) {
                listener.onLoadError(instanceId, new AdError2(NO_FILL, "Interstitial - no ads to show"));
            }
        });
    }

    public boolean isISDemandOnlyInterstitialReady(String instanceId) {
        InterstitialAdInstance ad = instances.get(instanceId);
        return ad != null && ad.state == AdState.AVAILABLE;
    }

    public void showISDemandOnlyInterstitial(String instanceId, String placementName) {
        if (!isISDemandOnlyInterstitialReady(instanceId)) {
            if (listener != null) {
                listener.onShowFailed(instanceId, new AdError2(NO_FILL, "Interstitial - no ads to show"));
            }
            return;
        }
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            if (listener != null) {
                listener.onShowFailed(instanceId, new AdError2(SHOW_FAILED, "Interstitial - the activity is gone"));
            }
            return;
        }
        instances.get(instanceId).setState(AdState.NOT_AVAILABLE);
        Intent intent = new Intent(context, InterstitialActivity.class).putExtra("instanceId", instanceId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (listener != null) {
            listener.onShowSucceeded(instanceId);
        }
    }
}
