package app.ads.network.chartboost;

import ad.banner.show.AdErrorListener;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.listener.InterstitialShowListener;
import app.ads.sdk.network.interstitial.InterstitialEventListener;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chartboost's one delegate for the app. Chartboost names the location it cached, not the ad that
 * asked, so every load listener waiting when an outcome comes hears it once (the core's load task
 * then checks its own ad); the show listeners of the interstitials, and each rewarded ad's
 * listener of its own location's video, hear what happens on screen.
 */
public class SharedChartboostDelegate extends ChartboostDelegate {
    /** Hears a shown rewarded video at a location: displayed, clicked, watched to its end with its reward; dismissed as onClosed. */
    public interface RewardedListener extends AdEventListener {
        /**
         * Called only for the location this listener registered through listenAt.
         */
        void onDisplayed(String location);

        void onClicked(String location);

        /**
         * Called when the video is watched to its end, with the reward amount the SDK passes in.
         */
        void onRewarded(String location, int reward);
    }

    public static SharedChartboostDelegate instance;

    /**
     * Load listeners waiting for an outcome; the list is emptied at every cache or failure
     * callback.
     */
    public final List<AdEventListener> listeners = new ArrayList<>();
    public final List<InterstitialShowListener> interstitialShowListeners = new ArrayList<>();
    /** Each rewarded ad's listener, with the location its ad loads. */
    public final Map<RewardedListener, String> rewardedListeners = new HashMap<>();

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized SharedChartboostDelegate getInstance() {
        if (instance == null) {
            instance = new SharedChartboostDelegate();
        }
        return instance;
    }

    public synchronized void addListener(AdEventListener listener) {
        listeners.add(listener);
    }

    /** A rewarded ad's listener also hears the video on screen at the location its ad loads, until it is removed. */
    public synchronized void listenAt(AdEventListener listener, String location) {
        // Other listeners are ignored. Because the map is keyed by listener, a second call moves
        // the listener to the new location.
        if (listener instanceof RewardedListener) {
            rewardedListeners.put((RewardedListener) listener, location);
        }
    }

    public synchronized void removeListener(AdEventListener listener) {
        listeners.remove(listener);
        // Clears both registrations; a listener never passed to listenAt is simply not found.
        rewardedListeners.remove(listener);
    }

    public synchronized List<RewardedListener> rewardedListenersAt(String location) {
        List<RewardedListener> at = new ArrayList<>();
        for (Map.Entry<RewardedListener, String> listener : rewardedListeners.entrySet()) {
            // A null location throws NullPointerException here, as equals is called on it.
            if (location.equals(listener.getValue())) {
                at.add(listener.getKey());
            }
        }
        return at;
    }

    public synchronized void addShowListener(InterstitialShowListener listener) {
        interstitialShowListeners.add(listener);
    }

    public synchronized void removeShowListener(InterstitialShowListener listener) {
        interstitialShowListeners.remove(listener);
    }

    public synchronized List<AdEventListener> takeListeners() {
        // The list is copied and cleared under the lock, so each waiting listener hears exactly
        // one outcome. Listeners then run outside the lock and may re-register without deadlock.
        List<AdEventListener> waiting = new ArrayList<>(listeners);
        listeners.clear();
        return waiting;
    }

    public synchronized List<InterstitialEventListener> showListeners() {
        List<InterstitialEventListener> shown = new ArrayList<>();
        for (InterstitialShowListener listener : interstitialShowListeners) {
            // Every show listener must be an InterstitialEventListener, or this cast throws
            // ClassCastException.
            shown.add((InterstitialEventListener) listener);
        }
        return shown;
    }

    public void onCached() {
        // Each load listener must be a Runnable. A ClassCastException stops the loop, and the
        // listeners after it, already taken, hear nothing.
        for (AdEventListener listener : takeListeners()) {
            ((Runnable) listener).run();
        }
    }

    public void onFailed(String location, CBError.CBImpressionError error) {
        // Only NO_AD_FOUND is reported as no inventory; every other impression error becomes
        // UNKNOWN.
        AdLoadError.ErrorType type = error == CBError.CBImpressionError.NO_AD_FOUND
                ? AdLoadError.ErrorType.NO_MORE_INVENTORY : AdLoadError.ErrorType.UNKNOWN;
        // The error carries no ad, since the delegate cannot tell whose load failed.
        for (AdEventListener listener : takeListeners()) {
            ((AdErrorListener) listener).onError(new AdLoadError(null, type, error + " at location " + location));
        }
    }

    @Override
    public void didCacheInterstitial(String location) {
        // The location is ignored; every waiting listener is run, whether it loads an interstitial
        // or a rewarded video.
        onCached();
    }

    @Override
    public void didCacheRewardedVideo(String location) {
        onCached();
    }

    @Override
    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
        onFailed(location, error);
    }

    @Override
    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
        onFailed(location, error);
    }

    @Override
    public void didDisplayInterstitial(String location) {
        for (InterstitialEventListener listener : showListeners()) {
            listener.onAdOpened();
        }
    }

    @Override
    public void didClickInterstitial(String location) {
        for (InterstitialEventListener listener : showListeners()) {
            // The ad is passed as null, since the delegate cannot tell which interstitial was
            // clicked.
            listener.onAdLeftApplication(null);
        }
    }

    @Override
    public void didDismissInterstitial(String location) {
        for (InterstitialEventListener listener : showListeners()) {
            listener.onAdClosed(null);
        }
    }

    @Override
    public void didDisplayRewardedVideo(String location) {
        for (RewardedListener listener : rewardedListenersAt(location)) {
            listener.onDisplayed(location);
        }
    }

    @Override
    public void didClickRewardedVideo(String location) {
        for (RewardedListener listener : rewardedListenersAt(location)) {
            listener.onClicked(location);
        }
    }

    @Override
    public void didCompleteRewardedVideo(String location, int reward) {
        for (RewardedListener listener : rewardedListenersAt(location)) {
            listener.onRewarded(location, reward);
        }
    }

    @Override
    public void didDismissRewardedVideo(String location) {
        for (RewardedListener listener : rewardedListenersAt(location)) {
            // A dismissed video is reported through the generic onClosed.
            listener.onClosed();
        }
    }
}
