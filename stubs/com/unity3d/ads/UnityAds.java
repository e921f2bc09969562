// Stand-in for the Unity Ads SDK (com.unity3d.ads): once initialized, a placement with a non-empty id is ready and any other has no fill; show reports the ad started, clicked and finished.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

public final class UnityAds {
    public enum UnityAdsError {
        NOT_INITIALIZED, INITIALIZE_FAILED, INVALID_ARGUMENT, VIDEO_PLAYER_ERROR, INIT_SANITY_CHECK_FAIL,
        AD_BLOCKER_DETECTED, FILE_IO_ERROR, DEVICE_ID_ERROR, SHOW_ERROR, INTERNAL_ERROR
    }

    public enum FinishState {
        COMPLETED
    }

    public enum PlacementState {
        READY, NOT_AVAILABLE, DISABLED, NO_FILL
    }

    private static IUnityAdsExtendedListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsExtendedListener listener) {
        UnityAds.listener = listener;
    }

    public static PlacementState getPlacementState(String placementId) {
        if (listener == null) {
            return PlacementState.NOT_AVAILABLE;
        }
        return placementId == null || placementId.isEmpty() ? PlacementState.NO_FILL : PlacementState.READY;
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
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onUnityAdsStart(placementId);
                target.onUnityAdsClick(placementId);
                target.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }
}
