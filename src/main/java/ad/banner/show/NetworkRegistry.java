package ad.banner.show;

import ad.model.ActionKinds.ServerConfig;
import app.ads.core.Logger;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.state.ConsentHandler;
import app.ads.network.model.consent.ConsentStatus;
import app.ads.sdk.adapter.NetworkAdapter;
import app.ads.sdk.privacy.state.ConsentStore;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * The networks the SDK mediates: each network-order entry names one, whose
 * com.bribetra.sdk.&lt;net&gt;.&lt;Net&gt;MediationAdapter is created once, set up with the
 * network's settings from the config, and makes the entry's ad. A network that fails to show is
 * deactivated until the app is launched again. Each adapter's consent handler hears the user's
 * consent answer when the adapter is created and whenever the answer is set.
 */
public final class NetworkRegistry {
    /**
     * Network name to adapter class name. A network that is not listed here never gets an adapter.
     * The static block fills the map once; after that it is only read.
     */
    public static final Map<String, String> ADAPTERS = new HashMap<>();

    static {
        ADAPTERS.put("AdMob", "com.bribetra.sdk.admob.AdMobMediationAdapter");
        ADAPTERS.put("AdColony", "com.bribetra.sdk.adcolony.AdColonyMediationAdapter");
        ADAPTERS.put("Chartboost", "com.bribetra.sdk.chartboost.ChartboostMediationAdapter");
        ADAPTERS.put("Tapjoy", "com.bribetra.sdk.tapjoy.TapjoyMediationAdapter");
        ADAPTERS.put("IronSource", "com.bribetra.sdk.ironsource.IronSourceMediationAdapter");
        ADAPTERS.put("Facebook", "com.bribetra.sdk.facebook.FacebookMediationAdapter");
        ADAPTERS.put("DoubleClick", "com.bribetra.sdk.doubleclick.DoubleClickMediationAdapter");
        ADAPTERS.put("AppLovin", "com.bribetra.sdk.applovin.AppLovinMediationAdapter");
        ADAPTERS.put("Amazon", "com.bribetra.sdk.amazon.AmazonMediationAdapter");
        ADAPTERS.put("AppNext", "com.bribetra.sdk.appnext.AppNextMediationAdapter");
        ADAPTERS.put("AerServ", "com.bribetra.sdk.aerserv.AerServMediationAdapter");
        ADAPTERS.put("RTB", "com.bribetra.sdk.mediation.rtb.RTBMediationAdapter");
        ADAPTERS.put("MoPub", "com.bribetra.sdk.mopub.MoPubMediationAdapter");
        ADAPTERS.put("Ogury", "com.bribetra.sdk.ogury.OguryMediationAdapter");
        ADAPTERS.put("UnityAds", "com.bribetra.sdk.unityads.UnityAdsMediationAdapter");
        ADAPTERS.put("Vungle", "com.bribetra.sdk.vungle.VungleMediationAdapter");
    }

    /** The consent handlers of the adapters every registry created, held weakly: a released adapter's drops out. */
    public static final Set<ConsentHandler> CONSENT_HANDLERS = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static void setConsent(Context context, ConsentStatus status) {
        // Loops over a snapshot, so handlers added, or dropped by the weak map, during the loop
        // cannot disturb the synchronized set.
        for (ConsentHandler handler : CONSENT_HANDLERS.toArray(new ConsentHandler[0])) {
            handler.setConsent(context, status);
        }
    }

    public final Map<String, AdNetworkAdapter> adapters = new HashMap<>();
    public final Set<String> deactivated = new HashSet<>();

    /**
     * Returns the cached adapter, or creates and caches one. Returns null for a deactivated or
     * unlisted network, for a network without settings in the config, and when setup throws. A
     * failed setup is not cached, so the next call tries again.
     */
    public synchronized AdNetworkAdapter getAdapter(String name, Context context, ServerConfig config) {
        // Deactivation is checked before the cache, so an adapter that was already created is no
        // longer handed out.
        if (deactivated.contains(name) || !ADAPTERS.containsKey(name)) {
            return null;
        }
        AdNetworkAdapter adapter = adapters.get(name);
        if (adapter == null) {
            // Settings are looked up by the network's name among the config's "c" entries; a null
            // config counts as having no settings.
            JSONObject settings = config == null ? null : config.clickObjects.get(name);
            if (settings == null) {
                return null;
            }
            try {
                // The adapter class needs a public no-argument constructor; a missing class or
                // constructor ends in the catch below.
                adapter = (AdNetworkAdapter) Class.forName(ADAPTERS.get(name)).getConstructor().newInstance();
                adapter.configure(context, settings);
                adapter.init(context);
                // The stored consent answer goes to the handler right away, so an adapter created
                // after the user answered still hears that answer.
                ConsentHandler handler = adapter.getConsentHandler();
                if (handler != null) {
                    CONSENT_HANDLERS.add(handler);
                    handler.setConsent(context, ConsentStore.getInstance().getConsent().config);
                }
            } catch (Exception e) {
                Logger.log(Logger.LogLevel.ERROR, "Network '" + name + "' cannot be set up.", e);
                return null;
            }
            // Cached only after configure, init and consent have all succeeded.
            adapters.put(name, adapter);
        }
        return adapter;
    }


    /**
     * A deactivated name stays deactivated for the life of this registry.
     */
    public synchronized void deactivateNetwork(String name) {
        deactivated.add(name);
    }

    /**
     * Takes no lock itself; only the deactivateNetwork call is synchronized. The adapter is
     * destroyed before its network is deactivated.
     */
    public void deactivateAdapter(NetworkAdapter adapter) {
        adapter.destroy();
        deactivateNetwork(adapter.entry.name);
    }
}
