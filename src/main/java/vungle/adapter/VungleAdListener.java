package vungle.adapter;

import ad.banner.show.AdErrorListener;
import ad.banner.show.NetworkOrderLoader;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdLoadError.ErrorType;
import app.ads.network.mediation.listener.InterstitialShowListener;
import app.ads.sdk.network.interstitial.InterstitialEventListener;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * One Vungle interstitial's listeners: the load results of its placement go to the core's load
 * task, and its play callback tells the show listener what the shown ad does.
 */
public final class VungleAdListener {
    public final VungleInterstitialAd ad;
    public String placementId;
    public AdEventListener eventListener;
    /**
     * Despite its name, this is the show listener that receives screen events.
     */
    public InterstitialShowListener error;

    public VungleAdListener(VungleInterstitialAd ad) {
        this.ad = ad;
    }

    public void onAdReady() {
        // Here the load listener must be a NetworkOrderLoader.LoadTask, or the cast throws
        // ClassCastException.
        if (eventListener != null) {
            ((NetworkOrderLoader.LoadTask) eventListener).run();
        }
    }

    /** A placement Vungle does not serve has no more inventory; other codes are UNKNOWN. */
    public void onLoadFailed(VungleException exception) {
        if (eventListener != null) {
            // Here the load listener must be an AdErrorListener. With no listener, the failure is
            // dropped.
            ErrorType type = exception.getExceptionCode() == VungleException.NO_SERVE
                    ? ErrorType.NO_MORE_INVENTORY : ErrorType.UNKNOWN;
            ((AdErrorListener) eventListener).onError(new AdLoadError(ad, type, exception.getMessage()));
        }
    }

    public final PlayAdCallback playCallback = new PlayAdCallback() {
        @Override
        public void onAdStart(String placementId) {
            // Play events are dropped while no show listener is set.
            if (error != null) {
                ((InterstitialEventListener) error).onAdOpened();
            }
        }

        @Override
        public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
            if (error != null) {
                // A CTA click is reported before the close, so the leave event always comes first.
                if (isCTAClicked) {
                    ((InterstitialEventListener) error).onAdLeftApplication(ad);
                }
                ((InterstitialEventListener) error).onAdClosed(ad);
            }
        }

        @Override
        public void onError(String placementId, VungleException exception) {
            // Every play error is reported as UNKNOWN, whatever its code.
            if (error != null) {
                ((InterstitialEventListener) error).onAdFailedToShow(ad,
                        new AdLoadError(ad, ErrorType.UNKNOWN, exception.getMessage()));
            }
        }
    };
}
