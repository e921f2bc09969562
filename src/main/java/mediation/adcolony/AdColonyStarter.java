package mediation.adcolony;

import android.app.Activity;

import com.bribetra.sdk.adcolony.AdColonyConfig;

import ads.webview.overlay.ActivityRedirector;

/**
 * Sets AdColony up before an ad is requested: the SDK is configured with the app id, over the
 * activity the ad is loaded in.
 */
public final class AdColonyStarter {
    public void init(Activity activity, AdColonyConfig config) {
        // Nothing here guards against a second call; each call configures again with config.appId.
        ActivityRedirector.configure(activity, config.appId);
    }
}
