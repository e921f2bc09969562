// Stand-in for the Chartboost SDK: started with an app id and signature, caches by location (empty, or not started: NO_AD_FOUND),
// shows in CBImpressionActivity; a rewarded video watched to its end earns 1.
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {
    public static final int REWARD = 1;

    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> rewardedVideos = new HashSet<>();
    private static Activity host;
    private static ChartboostDelegate delegate;
    private static boolean started;
    public static boolean dataCollectionRestricted;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        host = activity;
        started = appId != null && !appId.isEmpty() && appSignature != null && !appSignature.isEmpty();
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void onCreate(Activity activity) {
        host = activity;
    }

    public static void onStart(Activity activity) {
        host = activity;
    }

    public static void restrictDataCollection(Context context, boolean restrict) {
        dataCollectionRestricted = restrict;
    }

    public static void cacheInterstitial(String location) {
        cache(location, false);
    }

    public static void cacheRewardedVideo(String location) {
        cache(location, true);
    }

    public static synchronized boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static synchronized boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void showInterstitial(String location) {
        show(location, false);
    }

    public static void showRewardedVideo(String location) {
        show(location, true);
    }

    private static void cache(final String location, final boolean rewarded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Any started, non-empty location fills at once here; the real SDK fetches from its
            // servers and can fail with errors other than NO_AD_FOUND.
            boolean filled = started && location != null && !location.isEmpty();
            if (filled) {
                synchronized (Chartboost.class) {
                    (rewarded ? rewardedVideos : interstitials).add(location);
                }
            }
            if (delegate == null) {
                return;
            }
            if (filled && rewarded) {
                delegate.didCacheRewardedVideo(location);
            } else if (filled) {
                delegate.didCacheInterstitial(location);
            } else if (rewarded) {
                delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
            } else {
                delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
            }
        });
    }

    private static void show(String location, boolean rewarded) {
        synchronized (Chartboost.class) {
            if (!(rewarded ? rewardedVideos : interstitials).remove(location)) {
                return;
            }
        }
        host.startActivity(new Intent(host, CBImpressionActivity.class)
                .putExtra("location", location).putExtra("rewarded", rewarded));
        if (delegate != null && rewarded) {
            delegate.didDisplayRewardedVideo(location);
        } else if (delegate != null) {
            delegate.didDisplayInterstitial(location);
        }
    }

    static void clicked(String location, boolean rewarded) {
        if (delegate != null && rewarded) {
            delegate.didClickRewardedVideo(location);
        } else if (delegate != null) {
            delegate.didClickInterstitial(location);
        }
    }

    static void dismissed(String location, boolean rewarded, boolean watchedToEnd) {
        if (delegate != null && rewarded) {
            if (watchedToEnd) {
                // Always 1 here, while the real SDK passes the reward amount set up for the app.
                delegate.didCompleteRewardedVideo(location, REWARD);
            }
            delegate.didDismissRewardedVideo(location);
        } else if (delegate != null) {
            delegate.didDismissInterstitial(location);
        }
    }
}
