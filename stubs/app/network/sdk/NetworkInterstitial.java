// Stand-in for AdColony's interstitial (the adapter's names): cancel() shows it in AdColonyInterstitialActivity, close() lets it go.
package app.network.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.adcolony.sdk.AdColonyInterstitialActivity;

import sdk.core.SdkUtils;

public final class NetworkInterstitial {
    public static NetworkInterstitial showing;

    private NetworkInterstitialListener listener;
    private boolean shown;
    private boolean onScreen;

    public NetworkInterstitial(NetworkInterstitialListener listener) {
        this.listener = listener;
    }

    public void cancel() {
        if (listener == null || shown) {
            return;
        }
        shown = true;
        onScreen = true;
        showing = this;
        Context context = SdkUtils.getContext();
        Intent intent = new Intent(context, AdColonyInterstitialActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        listener.onOpened(this);
    }

    public boolean isShowing() {
        return onScreen;
    }

    public void close() {
        listener = null;
    }

    public void clicked() {
        if (listener != null) {
            listener.onClicked(this);
        }
    }

    public void dismissed() {
        onScreen = false;
        if (listener != null) {
            listener.onClosed(this);
        }
    }
}
