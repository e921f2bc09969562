package ad.banner.show;

import ad.model.ActionKinds.AdInfo;
import app.ads.core.Logger;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.sdk.adapter.NetworkAdapter;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * The networks the SDK mediates: each network-order entry names one, whose
 * com.bribetra.sdk.&lt;net&gt;.&lt;Net&gt;MediationAdapter is created once, set up with the
 * network's settings from the config, and makes the entry's ad. A network that fails to show is
 * deactivated until the app is launched again.
 */
public final class NetworkRegistry {
    public static final Map<String, String> ADAPTERS = new HashMap<>();

    static {
        ADAPTERS.put("AdMob", "com.bribetra.sdk.admob.AdMobMediationAdapter");
        ADAPTERS.put("AdColony", "com.bribetra.sdk.adcolony.AdColonyMediationAdapter");
        ADAPTERS.put("Chartboost", "com.bribetra.sdk.chartboost.ChartboostMediationAdapter");
        ADAPTERS.put("Tapjoy", "com.bribetra.sdk.tapjoy.TapjoyMediationAdapter");
        ADAPTERS.put("IronSource", "com.bribetra.sdk.ironsource.IronSourceMediationAdapter");
    }

    public final Map<String, AdNetworkAdapter> adapters = new HashMap<>();
    public final Set<String> deactivated = new HashSet<>();

    public synchronized AdNetworkAdapter getAdapter(String name, Context context, AdInfo config) {
        if (deactivated.contains(name) || !ADAPTERS.containsKey(name)) {
            return null;
        }
        AdNetworkAdapter adapter = adapters.get(name);
        if (adapter == null) {
            JSONObject settings = config == null ? null : config.clickObjects.get(name);
            if (settings == null) {
                return null;
            }
            try {
                adapter = (AdNetworkAdapter) Class.forName(ADAPTERS.get(name)).getConstructor().newInstance();
                adapter.configure(context, settings);
                adapter.init(context);
            } catch (Exception e) {
                Logger.log(Logger.LogLevel.ERROR, "Network '" + name + "' cannot be set up.", e);
                return null;
            }
            adapters.put(name, adapter);
        }
        return adapter;
    }


    public synchronized void deactivateNetwork(String name) {
        deactivated.add(name);
    }

    public void deactivateAdapter(NetworkAdapter adapter) {
        adapter.destroy();
        deactivateNetwork(adapter.entry.name);
    }
}
