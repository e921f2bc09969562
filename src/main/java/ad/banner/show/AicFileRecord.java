/*
 * Stores one ServerConfig in a file named by key and reads it back, using AdProcessUtils for file
 * access and SdkContext.appContext as the Context, which must be set before any call. save builds
 * a JSONObject from the config, encodes its text as Base64 and writes it. load reverses those
 * steps and hands the JSON to ServerConfig.fromJson. A stored record that cannot be decoded or
 * parsed is deleted, so later loads return null.
 */
package ad.banner.show;

import android.content.Context;

import ad.model.ActionKinds.AdEvent;
import ad.model.ActionKinds.ServerConfig;
import app.ads.sdk.model.format.AdFormat;
import ad.stats.AdStats;

import app.ads.core.AdProcessUtils;
import app.ads.core.SdkContext;
import app.ads.core.Base64;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Persists one ServerConfig under a key as Base64-encoded JSON, using short field names as the JSON
 * keys.
 */
public final class AicFileRecord {

    /**
     * Names the stored file. save, load and delete all address the same entry through it, so two
     * records built with the same key share one file.
     */
    public String key;

    public AicFileRecord(String fileKey) {
        this.key = fileKey;
    }

    /**
     * Removes the entry whether or not a record was ever written, with the same effect as
     * save(null).
     */
    public final void delete() {
        AdProcessUtils.delete(SdkContext.appContext, this.key);
    }

    // A null info removes the stored record instead of writing one.
    public final void save(ServerConfig info) {
        // A config flagged skipSave returns before any file access, so whatever record is already
        // stored is neither overwritten nor deleted.
        if (info != null && info.skipSave) return;

        Context context = SdkContext.appContext;

        if (info != null) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("ct", info.creativeType);
                obj.put("a", info.adAction);
                obj.put("npits", info.nonPlacementInTimeSlots);
                obj.put("ai", info.adId);
                obj.put("mcs", info.maxClicks);
                obj.put("mnpd", info.minNotPlacedDelay);
                obj.put("milps", info.minImpLoadTime);
                obj.put("malps", info.maxAdLoadTime);
                obj.put("tilp", info.totalImpLoadPct);

                JSONObject typesObject = new JSONObject();
                // Each format is written under its key string. If two formats had the same key
                // string, the later entry in iteration order would replace the earlier one in
                // typesObject.
                for (Map.Entry<AdFormat, Integer> entry : info.adTypeCounts.entrySet()) {
                    typesObject.put(entry.getKey().key, entry.getValue());
                }

                obj.put("atsmalps", typesObject);

                obj.put("ruci", info.requestUserCount);
                obj.put("rucls", info.requestUserClickSum);
                obj.put("rar", info.requestAdRate);
                obj.put("rpe", info.requestPlacementErrors);
                obj.put("mtlsr", info.mtLoadSuccessRate);
                obj.put("mtfrr", info.mtFailRate);
                obj.put("mter", info.mtErrorRate);
                obj.put("mtlnf", info.mtLoadNotFound);
                obj.put("mtsah", info.mtShowAdHits);
                obj.put("mtsads", info.mtShowAdDisplaySum);
                obj.put("mtisd", info.mtImpShowDelay);
                obj.put("mtfds", info.mtFillDelaySum);
                obj.put("bflnf", info.bannerLoadNotFound);
                obj.put("barp", info.bannerAdRequestPct);
                obj.put("basr", info.bannerAdShowRate);
                obj.put("bmvapr", info.bannerMaxViewAdPerRequest);
                obj.put("icp", info.interstitialClickPct);
                obj.put("rcp", info.rewardClickPct);
                obj.put("ifnfnml", info.interstitialFillNotFoundMl);
                obj.put("rfnfnml", info.rewardFillNotFoundMl);
                obj.put("nalfb", info.nativeAdLoadFailBanner);
                obj.put("nalpb", info.nativeAdLoadPassBanner);
                obj.put("nmalk", info.nativeMaxAdLoadKey);
                // Points are appended in iteration order, so the saved array keeps the list order.
                JSONArray spp = new JSONArray();
                for (Integer num : info.nativeShowPlacementPoints) {
                    spp.put(num);
                }
                obj.put("nspp", spp);

                obj.put("nsrf", info.nativeShowRateFail);
                // Stats are read without a null check, so a ServerConfig whose stats are null throws
                // here. That exception is not a JSONException and is not caught below.
                AdStats adStats = info.stats;
                obj.put("nmvap", adStats.adPlaced);
                obj.put("nmvsm", adStats.showMax);
                obj.put("nmvmpvpap", adStats.maxPlacedView);
                obj.put("nmvsnc", adStats.showNoClick);

                JSONArray bdll = new JSONArray();
                for (String item : info.bannerDisplayLoadList) {
                    bdll.put(item);
                }
                obj.put("bdll", bdll);

                JSONArray bdls = new JSONArray();
                for (String item : info.bannerDisplayShowList) {
                    bdls.put(item);
                }
                obj.put("bdls", bdls);
                JSONArray nwlr = new JSONArray();
                for (String item : info.noWaterfallList) {
                    nwlr.put(item);
                }
                obj.put("nwlr", nwlr);
                obj.put("tnc", info.totalNumClicks);

                JSONArray clicks = new JSONArray();
                // Only the map's values are saved and its keys are dropped, so load gets back the
                // click objects without the keys they were stored under.
                for (JSONObject clickObject : info.clickObjects.values()) {
                    clicks.put(clickObject);
                }
                obj.put("c", clicks);
                JSONArray rclsr = new JSONArray();
                // Events are saved by name, so the reader has to map each name back to an AdEvent.
                for (AdEvent event : info.rewardClickEvents) {
                    rclsr.put(event.name);
                }
                obj.put("rclsr", rclsr);
                JSONArray rcfrr = new JSONArray();
                for (AdEvent event : info.rewardClickFailEvents) {
                    rcfrr.put(event.name);
                }
                obj.put("rcfrr", rcfrr);
                // Nullable fields are left out entirely rather than written as null, so the reader
                // sees a missing key for an unset count or rate.
                if (info.rewardRequestCount != null) {
                    obj.put("rrct", info.rewardRequestCount);
                }
                if (info.rewardRequestRate != null) {
                    obj.put("rrrt", info.rewardRequestRate);
                }
                obj.put("rrnt", info.rewardRequestNumTotal);



                if (info.nativeRequestCount != null) {
                    obj.put("nrct", info.nativeRequestCount);
                }
                if (info.nativeRequestRate != null) {
                    obj.put("nrrt", info.nativeRequestRate);
                }
                obj.put("nrnt", info.nativeRequestNumTotal);
                // The upload status is stored as its code and is read without a null check, just
                // like stats.
                obj.put("ducs", info.dataUploadStatus.code);
                if (info.dataCacheSummary != null) {
                    obj.put("dcs", info.dataCacheSummary);

                }
                obj.put("are", info.autoRedirectEnabled);
                obj.put("fre", ServerConfig.eventNames(info.fillRateEvents));
                obj.put("lse", ServerConfig.eventNames(info.loadingStatusEvents));
                obj.put("lsd", info.loadingStatusDelayMs);
                obj.put("frd", info.fillRateDelayMs);
                obj.put("dd", info.defaultDelayMs);
                obj.put("ts", info.timestamp);
                obj.put("ids", new JSONArray(info.idTypes));
                obj.put("isp", info.interstitialSkipIfPending);
                obj.put("rsp", info.rewardedSkipIfPending);
                obj.put("rsn", info.reportShownNetwork);
                obj.put("ic", info.impressionCooldown);
                obj.put("msi", info.minShowIntervalMs);
                obj.put("rdl", info.retryDelayMs);
                obj.put("rfi", info.refreshIntervalMs);
                obj.put("ttl", info.configTtlMs);
                obj.put("vr", info.viewableRatio);
                obj.put("cdl", info.closeDelayMs);
                obj.put("bc", info.bannerCache);
            } catch (JSONException ex) {
                // With Android's JSONObject, put throws JSONException for a NaN or infinite
                // double, such as a rate of 0.0/0.0. In that case nothing is written and the
                // previously stored file stays as it was.
                return;

            }
            // The whole JSON text is Base64-encoded, and load decodes it before parsing.
            String encodedJson = Base64.encodeToString(obj.toString());
            AdProcessUtils.writeFile(context, this.key, encodedJson);
        } else
            AdProcessUtils.delete(context, this.key);
    }

    public final ServerConfig load() {

        Context context = SdkContext.appContext;
        String storedText = AdProcessUtils.readFile(context, this.key);
        // A missing file gives null without touching storage.
        if (storedText == null) return null;

        try {
            // Any exception from decoding, JSON parsing or fromJson lands in the catch below.
            String jsonText = Base64.decodeToString(storedText);
            return ServerConfig.fromJson(new JSONObject(jsonText));
        } catch (Exception localException) {
            // The unreadable file is removed, so the next load finds nothing and returns null
            // straight away instead of failing again.
            AdProcessUtils.delete(context, this.key);
        }
        return null;
    }
}
