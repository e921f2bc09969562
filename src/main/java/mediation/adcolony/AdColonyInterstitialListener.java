package mediation.adcolony;

import ad.banner.show.AdErrorListener;
import ad.banner.show.NetworkOrderLoader;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.listener.InterstitialShowListener;
import app.ads.sdk.network.interstitial.InterstitialEventListener;
import app.network.sdk.NetworkInterstitial;
import app.network.sdk.NetworkInterstitialListener;

/**
 * Hears AdColony about one interstitial: keeps the ad it filled the request with, reports the load
 * to the core's load task and what happens on screen to the show listener.
 */
public final class AdColonyInterstitialListener implements NetworkInterstitialListener {
    public final AdColonyInterstitialAdapter adapter;
    public NetworkInterstitial filledAd;
    public AdEventListener listener;
    public InterstitialShowListener showListener;

    public AdColonyInterstitialListener(AdColonyInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRequestFilled(NetworkInterstitial ad) {
        // The filled ad is stored even when no listener is attached yet.
        this.filledAd = ad;
        // The load listener must be a NetworkOrderLoader.LoadTask, or the cast throws
        // ClassCastException.
        if (listener != null) {
            ((NetworkOrderLoader.LoadTask) listener).run();
        }
    }

    @Override
    public void onRequestNotFilled(String zoneId) {
        // No fill is reported as NO_MORE_INVENTORY, and here the listener must be an
        // AdErrorListener.
        if (listener != null) {
            ((AdErrorListener) listener).onError(new AdLoadError(adapter, AdLoadError.ErrorType.NO_MORE_INVENTORY, "No fill for zone " + zoneId));
        }
    }

    @Override
    public void onOpened(NetworkInterstitial ad) {
        // Screen events are dropped while no show listener is set.
        if (showListener != null) {
            ((InterstitialEventListener) showListener).onAdOpened();
        }
    }

    @Override
    public void onClicked(NetworkInterstitial ad) {
        // A click is reported as leaving the application.
        if (showListener != null) {
            ((InterstitialEventListener) showListener).onAdLeftApplication(adapter);
        }
    }

    @Override
    public void onClosed(NetworkInterstitial ad) {
        if (showListener != null) {
            ((InterstitialEventListener) showListener).onAdClosed(adapter);
        }
    }
}
