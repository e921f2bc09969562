package app.ads.network.mediation.listener;

import app.ads.network.mediation.AdAdapter;

/**
 * An interstitial network ad; its error listener also hears what happens once it is shown.
 */
public interface AdListener2 extends AdAdapter {
	
	public void setShowListener(InterstitialShowListener error);
	
}
