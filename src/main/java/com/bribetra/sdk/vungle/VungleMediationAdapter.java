package com.bribetra.sdk.vungle;

import android.app.Activity;
import android.content.Context;

import com.bribetra.sdk.BaseMediationAdapter;
import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import app.ads.core.Logger;
import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.network.mediation.state.ConsentHandler;
import vungle.adapter.VunglePlacementManager;
import vungle.adapter.VungleConsentHandler;
import vungle.adapter.VungleInterstitialAd;
import vungle.adapter.VunglePlacementSettings;

import org.json.JSONObject;

/**
 * Vungle in the SDK's mediation: started with the app id of its config, its interstitials, loaded
 * through one placement manager, and its consent handler, which hands the user's answer to that
 * manager; it has no banner.
 */
public final class VungleMediationAdapter extends BaseMediationAdapter<VunglePlacementSettings> {
    public final VunglePlacementManager placementManager = new VunglePlacementManager();
    /**
     * Declared after placementManager, so that manager is already built when the consent handler
     * receives this adapter.
     */
    public final VungleConsentHandler consentHandler = new VungleConsentHandler(this);

    @Override
    public AdListener2 createInterstitialAd(Activity activity) {
        VungleInterstitialAd interstitial = new VungleInterstitialAd(this);
        interstitial.setActivity(activity);
        return interstitial;
    }

    @Override
    public void configure(Context context, JSONObject settings) throws InvalidSettingsException {
        this.config = new VunglePlacementSettings(settings);
    }

    @Override
    public void init(Context context) {
        // Reads the app id from the stored config, so this must run after configure has succeeded.
        Vungle.init(config.appId, context, new InitCallback() {
            // A successful start needs no action here.
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(VungleException exception) {
                // A failed start is only logged as a warning and is not retried.
                Logger.log(Logger.LogLevel.WARNING, "Vungle could not start", exception.getMessage());
            }
        });
    }

    @Override
    public ConsentHandler getConsentHandler() {
        // The same handler instance is returned on every call.
        return consentHandler;
    }

    @Override
    public String getNetworkName() {
        return "Vungle";
    }
}
