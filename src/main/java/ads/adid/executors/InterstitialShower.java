/*
 * Shows the interstitial kept in an InterstitialHolder through the ContextGraph show callback, and
 * logs rather than throws if showing fails.
 */
package ads.adid.executors;

import android.content.Context;

import ads.common.util.AdLogger;

public final class InterstitialShower implements ContextGraph {
    public final InterstitialHolder holder;

    public InterstitialShower(InterstitialHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void show(boolean immersive, Context context) {
        InterstitialHolder holder = this.holder;
        // load runs with the immersive flag before show, and the context argument is not read.
        // Only AdShowException is caught.
        try {
            ((InterstitialAd) holder.interstitial).load(immersive);
            ((InterstitialAd) holder.interstitial).show();
        } catch (AdShowException e) {
            AdLogger.error("Cannot show interstitial.");
        }
    }
}
