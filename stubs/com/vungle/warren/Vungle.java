// Stand-in for the Vungle SDK (com.vungle.warren): once started with an app id, a placement with a non-empty id loads and any other is not served;
// a played ad shows in VungleActivity; keeps the consent status it is given.
package com.vungle.warren;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;
import com.vungle.warren.ui.VungleActivity;

import java.util.HashSet;
import java.util.Set;

public final class Vungle {
    public enum Consent {
        OPTED_IN, OPTED_OUT
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Set<String> loaded = new HashSet<>();
    private static Consent consent;
    private static Context context;
    private static boolean started;

    public static void init(String appId, Context context, final InitCallback callback) {
        Vungle.context = context.getApplicationContext();
        started = appId != null && !appId.isEmpty();
        handler.post(() -> {
            if (started) {
                callback.onSuccess();
            } else {
                callback.onError(new VungleException(VungleException.NO_SERVE));
            }
        });
    }

    public static void loadAd(final String placementId, final LoadAdCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && placementId != null && !placementId.isEmpty()) {
                    loaded.add(placementId);
                    callback.onAdLoad(placementId);
                } else {
                    callback.onError(placementId, new VungleException(VungleException.NO_SERVE));
                }
            }
        });
    }

    public static boolean canPlayAd(String placementId) {
        return started && loaded.contains(placementId);
    }

    /**
     * The config is ignored here, unlike Vungle, which applies it to the played ad.
     */
    public static void playAd(final String placementId, AdConfig config, final PlayAdCallback callback) {
        if (!loaded.remove(placementId)) {
            handler.post(() -> callback.onError(placementId, new VungleException(VungleException.AD_UNABLE_TO_PLAY)));
            return;
        }
        VungleActivity.callback = callback;
        context.startActivity(new Intent(context, VungleActivity.class).putExtra("placementId", placementId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        callback.onAdStart(placementId);
    }

    /**
     * The message version is dropped here, unlike Vungle, which keeps it with the status.
     */
    public static void updateConsentStatus(Consent status, String consentMessageVersion) {
        consent = status;
    }

    public static Consent getConsentStatus() {
        return consent;
    }
}
