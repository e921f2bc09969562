package app.ads.network.mediation.listener;

import app.ads.network.mediation.AdCallback;

/**
 * Callback that also receives load or show failures.
 */
public interface AdListener2 extends AdCallback {
	
	public void onError(AdError2 error);
	
}
