/*
 * Persists ad results as files through AdProcessUtils, one file per format and placement label,
 * each holding the result's JSON encoded with Base64. put and get are synchronized on the
 * instance, so writes and reads through the same store do not interleave.
 */
package ad.banner.show;

import android.content.Context;

import app.ads.core.AdProcessUtils;
import app.ads.core.SdkContext;
import app.ads.core.Base64;
import app.ads.sdk.network.format.PlacementLabel;
import app.ads.sdk.model.format.AdFormat;
import app.ads.sdk.network.format.NetworkOrder;

import app.common.util.text.StringUtils;

import org.json.JSONObject;

public final class CacheStore implements Cache {
    public AdFormat format;
    public String prefix;

    public CacheStore(final AdFormat format, final String keyPrefix) {
        this.format = format;
        this.prefix = keyPrefix;
    }

    public final String buildKey(final PlacementLabel subKey) {
        final String prefix = this.prefix + "-" + format.key;
        // A null label yields the bare prefix-dash-format key, such as "ads-banner" for prefix
        // "ads" and format key "banner"; otherwise the label is appended after an underscore
        // separator.
        return subKey != null ? StringUtils.appendWithSeparator(prefix, "_").append(subKey.label).toString() : prefix;
    }

    @Override
    public final synchronized void put(final PlacementLabel subKey, final NetworkOrder adResult) {
        // Results flagged skipCache are neither written nor deleted, so any earlier entry for the
        // key stays in place.
        if (adResult == null || !adResult.skipCache) {
            final Context appContext = SdkContext.appContext;
            if (adResult != null) {
                AdProcessUtils.writeFile(appContext, this.buildKey(subKey), Base64.encodeToString(adResult.toJson().toString()));
            } else {
                // A null result clears the stored entry
                AdProcessUtils.delete(appContext, this.buildKey(subKey));
            }
        }
    }

    @Override
    public final synchronized NetworkOrder get(final PlacementLabel subKey) {
        final Context appContext = SdkContext.appContext;
        final String read = AdProcessUtils.readFile(appContext, this.buildKey(subKey));
        if (read == null) {
            return null;
        }
        try {
            // Reverses put's encoding: Base64 text back to JSON, then NetworkOrder.fromJson.
            return NetworkOrder.fromJson(new JSONObject(Base64.decodeToString(read)));
        } catch (Exception ex) {
            // Unreadable entries are dropped
            AdProcessUtils.delete(appContext, this.buildKey(subKey));
            return null;
        }
    }
}
