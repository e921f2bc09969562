// Stand-in for the Unity Ads SDK (com.unity3d.ads): once initialized with a game id, a placement with a non-empty id is ready and any other has no fill; shown in AdUnitActivity.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.services.ads.adunit.AdUnitActivity;

public final class UnityAds {
    public enum UnityAdsError {
        NOT_INITIALIZED, INITIALIZE_FAILED, INVALID_ARGUMENT, VIDEO_PLAYER_ERROR, INIT_SANITY_CHECK_FAIL,
        AD_BLOCKER_DETECTED, FILE_IO_ERROR, DEVICE_ID_ERROR, SHOW_ERROR, INTERNAL_ERROR
    }

    public enum FinishState {
        SKIPPED, COMPLETED
    }

    public enum PlacementState {
        READY, NOT_AVAILABLE, DISABLED, NO_FILL
    }

    private static IUnityAdsExtendedListener listener;
    private static String gameId;

    /**
     * Readiness is immediate here and onUnityAdsReady never fires, unlike Unity Ads, which fetches
     * ads first.
     */
    public static void initialize(Activity activity, String gameId, IUnityAdsExtendedListener listener) {
        UnityAds.gameId = gameId;
        UnityAds.listener = listener;
    }

    public static PlacementState getPlacementState(String placementId) {
        if (listener == null) {
            return PlacementState.NOT_AVAILABLE;
        }
        boolean filled = gameId != null && !gameId.isEmpty() && placementId != null && !placementId.isEmpty();
        return filled ? PlacementState.READY : PlacementState.NO_FILL;
    }

    public static boolean isReady(String placementId) {
        return getPlacementState(placementId) == PlacementState.READY;
    }

    public static void show(Activity activity, final String placementId) {
        final IUnityAdsExtendedListener target = listener;
        if (!isReady(placementId)) {
            if (target != null) {
                target.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId + " is not ready");
            }
            return;
        }
        AdUnitActivity.listener = target;
        activity.startActivity(new Intent(activity, AdUnitActivity.class).putExtra("placementId", placementId));
        target.onUnityAdsStart(placementId);
    }
}
