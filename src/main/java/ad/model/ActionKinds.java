package ad.model;

import ad.stats.AdStats;
import app.ads.network.model.consent.ConsentStatus;
import app.ads.sdk.model.config.IdType;
import app.ads.sdk.model.format.AdFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The kinds of report the SDK sends, with the SDK's configuration (as the server sends it and
 * AicFileRecord stores it) and the events it names.
 */
public enum ActionKinds {
    /**
     * Report kinds; AdEvent.supports decides which of these kinds a SHOW is reported for.
     */
    Event, PlayerError, AutoRedirect, FillRate, LoadingStatus;

    public enum AdEvent {
        SHOW("show"),
        IS_READY("is_ready");

        public final String name;

        AdEvent(String name) {
            this.name = name;
        }

        /**
         * Returns null for an unknown name; readEvents drops those.
         */
        public static AdEvent fromName(String name) {
            for (AdEvent event : values()) {
                if (event.name.equals(name)) {
                    return event;
                }
            }
            return null;
        }

        /** A shown ad is reported for every kind but errors; readiness checks are throttled. */
        public boolean supports(ActionKinds kind) {
            // IS_READY supports no kind at all.
            return this == SHOW && kind != Event && kind != PlayerError;
        }
    }

    /**
     * Any field that fromJson does not read keeps its default: zero, false, null or the
     * initializer below.
     */
    public static final class ServerConfig {
        public boolean networkOnly;
        public boolean videoOnly;
        public int priority;
        public boolean skipSave;

        public String creativeType;
        public String adAction;
        public int nonPlacementInTimeSlots;
        public String adId;
        public int maxClicks;
        public long minNotPlacedDelay;
        public long minImpLoadTime;
        public long maxAdLoadTime;
        public double totalImpLoadPct;
        public Map<AdFormat, Integer> adTypeCounts = new HashMap<>();
        public int requestUserCount;
        public int requestUserClickSum;
        public double requestAdRate;
        public int requestPlacementErrors;
        public double mtLoadSuccessRate;
        public double mtFailRate;
        public double mtErrorRate;
        public int mtLoadNotFound;
        public int mtShowAdHits;
        public int mtShowAdDisplaySum;
        public long mtImpShowDelay;
        public long mtFillDelaySum;
        public int bannerLoadNotFound;
        public double bannerAdRequestPct;
        public double bannerAdShowRate;
        public int bannerMaxViewAdPerRequest;
        public double interstitialClickPct;
        public double rewardClickPct;
        public long interstitialFillNotFoundMl;
        public long rewardFillNotFoundMl;
        public int nativeAdLoadFailBanner;
        public int nativeAdLoadPassBanner;
        public int nativeMaxAdLoadKey;
        public List<Integer> nativeShowPlacementPoints = new ArrayList<>();
        public double nativeShowRateFail;
        public AdStats stats = new AdStats();
        public List<String> bannerDisplayLoadList = new ArrayList<>();
        public List<String> bannerDisplayShowList = new ArrayList<>();
        public List<String> noWaterfallList = new ArrayList<>();
        public int totalNumClicks;
        public Map<String, JSONObject> clickObjects = new LinkedHashMap<>();
        public List<AdEvent> rewardClickEvents = new ArrayList<>();
        public List<AdEvent> rewardClickFailEvents = new ArrayList<>();
        public Integer rewardRequestCount;
        public Double rewardRequestRate;
        public int rewardRequestNumTotal;
        public Integer nativeRequestCount;
        public Double nativeRequestRate;
        public int nativeRequestNumTotal;
        public ConsentStatus dataUploadStatus = ConsentStatus.UNKNOWN;
        public String dataCacheSummary;

        // Report throttling (AdShowLimiter)
        public boolean autoRedirectEnabled;
        public List<AdEvent> fillRateEvents = new ArrayList<>();
        public List<AdEvent> loadingStatusEvents = new ArrayList<>();
        public long loadingStatusDelayMs;
        public long fillRateDelayMs;
        public long defaultDelayMs;
        // Showing: pending requests skipped, impression cooldown, shown network reported
        public boolean interstitialSkipIfPending, rewardedSkipIfPending, reportShownNetwork;
        // Banners are refreshed only while this share of them is on screen
        public Double viewableRatio = 0.5;
        // RTB banners may use the web cache
        public boolean bannerCache;
        /**
         * Read from "ic"; 0 when the key is missing.
         */
        public long impressionCooldown;
        // Device ids the config allows the SDK to collect
        public List<String> idTypes = new ArrayList<>();

        // Mediation (NetworkOrderRequester); the network settings are clickObjects, the format
        // limits adTypeCounts
        public long timestamp;
        public String configId;
        public int statusCode, networkLevel, placementLevel, formatLevel, globalLevel;
        public long loadTimeoutMs, refreshIntervalMs, cacheTtlMs, retryDelayMs, configTtlMs, minShowIntervalMs,
                clickDelayMs, closeDelayMs, showTimeoutMs, capResetMs, sessionLimitMs, bannerDelayMs;
        public List<String> disabledNetworks = new ArrayList<>();
        public List<AdEvent> trackedEvents = new ArrayList<>();
        public boolean preloadEnabled, autoRefreshEnabled, testMode, debugEnabled, cancelNotification, fallback;
        public int minRequests, maxRequests, maxFailures, maxCachedAds, connectTimeoutMs, readTimeoutMs, maxQueueSize,
                batchIntervalMs, impressionDelayMs, schemaVersion;
        public List<Integer> retryLevels = new ArrayList<>();
        public List<String> blockedPlacements = new ArrayList<>();
        public List<String> blockedPackages = new ArrayList<>();
        public List<String> excludedNetworks = new ArrayList<>();

        // Creative downloads (the cache loaders); unset values fall back to the loader's defaults
        public Integer timeoutMs;
        public int attempts;

        /**
         * Reads the keys that AicFileRecord.save writes; the server's config uses the same keys.
         */
        public static ServerConfig fromJson(JSONObject json) throws JSONException {
            // Keys that are missing leave the defaults shown in each call; only malformed values
            // throw.
            ServerConfig info = new ServerConfig();
            // A null fallback leaves a missing key null rather than an empty string.
            info.creativeType = json.optString("ct", null);
            info.adAction = json.optString("a", null);
            info.nonPlacementInTimeSlots = json.optInt("npits");
            info.adId = json.optString("ai", null);
            info.maxClicks = json.optInt("mcs");
            info.minNotPlacedDelay = json.optLong("mnpd");
            info.minImpLoadTime = json.optLong("milps");
            info.maxAdLoadTime = json.optLong("malps");
            // optDouble needs an explicit fallback, because without one a missing key reads as
            // NaN.
            info.totalImpLoadPct = json.optDouble("tilp", 0);
            JSONObject types = json.optJSONObject("atsmalps");
            if (types != null) {
                for (Iterator<String> keys = types.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Each key goes through AdFormat.fromKey. A count that is not an int throws
                    // and fails the whole parse.
                    info.adTypeCounts.put(AdFormat.fromKey(key), types.getInt(key));
                }
            }
            info.requestUserCount = json.optInt("ruci");
            info.requestUserClickSum = json.optInt("rucls");
            info.requestAdRate = json.optDouble("rar", 0);
            info.requestPlacementErrors = json.optInt("rpe");
            info.mtLoadSuccessRate = json.optDouble("mtlsr", 0);
            info.mtFailRate = json.optDouble("mtfrr", 0);
            info.mtErrorRate = json.optDouble("mter", 0);
            info.mtLoadNotFound = json.optInt("mtlnf");
            info.mtShowAdHits = json.optInt("mtsah");
            info.mtShowAdDisplaySum = json.optInt("mtsads");
            info.mtImpShowDelay = json.optLong("mtisd");
            info.mtFillDelaySum = json.optLong("mtfds");
            info.bannerLoadNotFound = json.optInt("bflnf");
            info.bannerAdRequestPct = json.optDouble("barp", 0);
            info.bannerAdShowRate = json.optDouble("basr", 0);
            info.bannerMaxViewAdPerRequest = json.optInt("bmvapr");
            info.interstitialClickPct = json.optDouble("icp", 0);
            info.rewardClickPct = json.optDouble("rcp", 0);
            info.interstitialFillNotFoundMl = json.optLong("ifnfnml");
            info.rewardFillNotFoundMl = json.optLong("rfnfnml");
            info.nativeAdLoadFailBanner = json.optInt("nalfb");
            info.nativeAdLoadPassBanner = json.optInt("nalpb");
            info.nativeMaxAdLoadKey = json.optInt("nmalk");
            JSONArray points = json.optJSONArray("nspp");
            // The null check in the loop condition leaves the list empty when the array is
            // missing.
            for (int i = 0; points != null && i < points.length(); i++) {
                info.nativeShowPlacementPoints.add(points.getInt(i));
            }
            info.nativeShowRateFail = json.optDouble("nsrf", 0);
            // The native view counters go into stats rather than into fields of their own.
            info.stats.adPlaced = json.optInt("nmvap");
            info.stats.showMax = json.optInt("nmvsm");
            info.stats.maxPlacedView = json.optInt("nmvmpvpap");
            info.stats.showNoClick = json.optInt("nmvsnc");
            readStrings(json.optJSONArray("bdll"), info.bannerDisplayLoadList);
            readStrings(json.optJSONArray("bdls"), info.bannerDisplayShowList);
            readStrings(json.optJSONArray("nwlr"), info.noWaterfallList);
            info.totalNumClicks = json.optInt("tnc");
            JSONArray clicks = json.optJSONArray("c");
            for (int i = 0; clicks != null && i < clicks.length(); i++) {
                // An element that is not an object throws and fails the whole parse.
                JSONObject click = clicks.getJSONObject(i);
                // An entry without "n" is keyed by its index, so the third entry becomes "2". A
                // later entry with the same name replaces the earlier one but keeps the earlier
                // one's position in the LinkedHashMap.
                info.clickObjects.put(click.optString("n", String.valueOf(i)), click);
            }
            readEvents(json.optJSONArray("rclsr"), info.rewardClickEvents);
            readEvents(json.optJSONArray("rcfrr"), info.rewardClickFailEvents);
            // These four stay null when absent, so a missing key can be told apart from 0.
            if (json.has("rrct")) {
                info.rewardRequestCount = json.getInt("rrct");
            }
            if (json.has("rrrt")) {
                info.rewardRequestRate = json.getDouble("rrrt");
            }
            info.rewardRequestNumTotal = json.optInt("rrnt");
            if (json.has("nrct")) {
                info.nativeRequestCount = json.getInt("nrct");
            }
            if (json.has("nrrt")) {
                info.nativeRequestRate = json.getDouble("nrrt");
            }
            info.nativeRequestNumTotal = json.optInt("nrnt");
            // A missing key reads as UNKNOWN's code.
            info.dataUploadStatus = ConsentStatus.fromCode(json.optInt("ducs", ConsentStatus.UNKNOWN.code));
            info.dataCacheSummary = json.optString("dcs", null);
            info.autoRedirectEnabled = json.optBoolean("are");
            readEvents(json.optJSONArray("fre"), info.fillRateEvents);
            readEvents(json.optJSONArray("lse"), info.loadingStatusEvents);
            info.loadingStatusDelayMs = json.optLong("lsd");
            info.fillRateDelayMs = json.optLong("frd");
            info.defaultDelayMs = json.optLong("dd");
            // A config without "ts" is stamped with the parse time, so it looks new.
            info.timestamp = json.optLong("ts", System.currentTimeMillis());
            readStrings(json.optJSONArray("ids"), info.idTypes);
            info.interstitialSkipIfPending = json.optBoolean("isp");
            info.rewardedSkipIfPending = json.optBoolean("rsp");
            info.reportShownNetwork = json.optBoolean("rsn");
            info.impressionCooldown = json.optLong("ic");
            info.minShowIntervalMs = json.optLong("msi");
            info.retryDelayMs = json.optLong("rdl");
            info.refreshIntervalMs = json.optLong("rfi");
            info.configTtlMs = json.optLong("ttl");
            // A missing key keeps the same 0.5 as the field's initializer.
            info.viewableRatio = json.optDouble("vr", 0.5);
            info.closeDelayMs = json.optLong("cdl");
            info.bannerCache = json.optBoolean("bc");
            info.priority = json.optInt("p");
            return info;
        }

        public static void readStrings(JSONArray array, List<String> into) throws JSONException {
            // A null array adds nothing. The target list is appended to, not cleared.
            for (int i = 0; array != null && i < array.length(); i++) {
                into.add(array.getString(i));
            }
        }

        /** A format is off when the config limits it to 0 ads. */
        public boolean isFormatEnabled(AdFormat format) {
            // A format the config does not mention stays enabled; only an explicit limit of 0 or
            // less turns it off.
            Integer limit = adTypeCounts.get(format);
            return limit == null || limit > 0;
        }

        /** Both configs allow the SDK to collect the id. */
        public boolean matches(ServerConfig other, IdType type) {
            // type.key must appear in both lists; an empty list on either side gives false.
            return idTypes.contains(type.key) && other.idTypes.contains(type.key);
        }

        /**
         * Writes the same names that fromName reads, so eventNames and readEvents round-trip.
         */
        public static JSONArray eventNames(List<AdEvent> events) {
            JSONArray names = new JSONArray();
            for (AdEvent event : events) {
                names.put(event.name);
            }
            return names;
        }

        public static void readEvents(JSONArray array, List<AdEvent> into) throws JSONException {
            for (int i = 0; array != null && i < array.length(); i++) {
                // Unknown names are dropped without an error.
                AdEvent event = AdEvent.fromName(array.getString(i));
                if (event != null) {
                    into.add(event);
                }
            }
        }
    }
}
