package app.ads.network.mediation;

import android.app.Activity;
import android.content.Context;

import app.ads.network.BannerAdSize;
import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.model.NetworkListener;
import app.ads.network.mediation.banner.BannerAdapter;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.network.mediation.state.ConsentHandler;

import org.json.JSONObject;

/**
 * Contract each mediation network implements; configure may reject its JSON with InvalidSettingsException.
 */
public interface AdNetworkAdapter {

	public AdListener2 createInterstitialAd(Activity activity);

	/**
	 * withListener chooses whether the relay is built with a listener attached.
	 */
	BannerAdapter createBannerAd(Context context, final BannerAdSize sizeType, boolean withListener);

	public NetworkConfig getConfig();

	public DeferredStart getInitializer();

	public String getVersion(Context context);

	public void init(Context context);

	public void configure(Context context, JSONObject config) throws InvalidSettingsException;

	public void setListener(NetworkListener listener);

	public boolean isReady();

	public boolean isEnabled();

	public boolean isDebug();

	public String getAdUnitId();

	public ConsentHandler getConsentHandler();

	public String getNetworkName();

	/** A network that failed to show is not used again until the app is launched again. */
	public boolean isDisabled();

	/** Hands the network the context (the activity) its ads are loaded and shown in. */
	public void attach(Context context);
}
