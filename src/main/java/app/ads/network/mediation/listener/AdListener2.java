package app.ads.network.mediation.listener;

import app.ads.network.mediation.AdCallback;

/**
 * An interstitial network ad; its error listener also hears what happens once it is shown.
 */
public interface AdListener2 extends AdCallback {
	
	public void setErrorListener(AdError2 error);
	
}
