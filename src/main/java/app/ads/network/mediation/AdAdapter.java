package app.ads.network.mediation;

import android.app.Activity;

import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdLoadException;
import app.ads.sdk.error.adapter.AdapterShowException;

import org.json.JSONObject;

/**
 * What the mediation core asks of one network's ad: set it up from its network-order entry, load
 * it, tell the core through the listeners it is given, show it and release it.
 */
public interface AdAdapter extends AdBase {
    /**
     * In the adapters shown, this must come before declareManifestEntries and load, which use the
     * activity.
     */
    void setActivity(Activity activity);

    /** Fails when the app's manifest lacks what the network needs. */
    void declareManifestEntries() throws AdLoadException;

    /**
     * Receives this ad's own network-order entry. It must run before load, which reads the parsed
     * config.
     */
    void configure(JSONObject config) throws AdConfigException;

    AdUnitConfig getConfig();

    AdNetworkAdapter getAdapter();

    /** Load outcomes go to this listener (the core's load task). */
    void setAdEventListener(AdEventListener listener);

    void setAdEvent(AdEvent event);

    /** Whether the adapter recovers from this load error itself. */
    boolean handleError(AdLoadError error);

    void load() throws AdLoadException;

    /** Fails when the ad cannot be shown now, e.g. its activity is gone. */
    void show() throws AdapterShowException;

    /**
     * Callers check this before show.
     */
    boolean isReady();

    /**
     * Drops the ad and its listeners so late network events reach no one.
     */
    void destroy();
}
