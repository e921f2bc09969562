/*
 * Base for RTB ad resources built from JSON with short keys. The constructor hands the object to
 * parseJson, which subclasses extend, and wraps any JSONException in AdConfigException. Parsed
 * creatives go into a set that is locked on itself. The markup in content becomes an extra text
 * creative only when getCreatives is called. fillJson and toJson write the same keys back, and
 * equality and hashing depend on id alone.
 */
package app.ads.network.markup.rtb;

import app.ads.network.mediation.AdUnitConfig;
import ads.markup.Creative;
import ads.markup.MarkupType;
import ads.markup.ResourceType;
import ads.markup.TextCreative;
import ads.markup.UrlCreative;
import app.ads.network.common.exception.AdConfigException;
import app.ads.sdk.model.format.AdFormat;
import app.common.util.text.StringUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores an RTB resource parsed from JSON.
 */
public abstract class RtbResource extends AdUnitConfig {

    private static final String ID = "i";
    private static final String CONTENT = "c";
    private static final String BLOCK_USER_ACCESS = "bua";
    private static final String AD_FEATURE_SET = "afs";
    private static final String RESOURCES = "r";
    private static final String ORIGINAL_HEIGHT = "oh";
    private static final String ORIGINAL_WIDTH = "ow";
    private static final String CREATIVE_RESPONSES = "cr";
    private static final String TIME_STAMP = "ts";

    /**
     * Every access to this set in this class locks on the set itself, as in copyCreatives,
     * addCreative and fillJson.
     */
    public Set<Creative> creatives = new HashSet<>();
    public String content;
    public String id;
    public String adFeatureSet;
    public Integer originalHeight;
    public Integer originalWidth;
    public String timestamp;
    public boolean blockUserAccess;
    // The ad unit the markup was bid for; set by its adapter, not part of the JSON
    public String adUnit;

    /**
     * Returns a snapshot taken under the lock, so the caller can iterate it while other threads
     * add creatives.
     */
    public final Set<Creative> copyCreatives() {
        synchronized (creatives) {
            return new HashSet<>(creatives);
        }
    }

    public final void addCreative(Creative creative) {
        synchronized (creatives) {
            creatives.add(creative);
        }
    }

    public RtbResource(JSONObject jsonObject) throws AdConfigException {
        super(jsonObject);
        // parseJson is overridable, so a subclass's override runs here, before that subclass's
        // field initializers.
        try {
            parseJson(jsonObject);
        } catch (JSONException e) {
            throw new AdConfigException("RTB", e);
        }
    }

    @Override
    public final String getNetworkName() {
        return "RTB";
    }

    /**
     * Writes this object's fields into the given JSON object.
     *
     * @throws JSONException
     */
    public void fillJson(JSONObject json) throws JSONException {
        // Only a non-empty set produces the resource array; an empty set leaves the key out
        // instead of writing an empty array.
        synchronized (creatives) {
            if (!creatives.isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                for (Creative creative : creatives) {
                    jsonArray.put(creative.toJson());
                    json.put(RESOURCES, jsonArray);
                }
            }
        }
        json.put(ID, id);
        json.put(CONTENT, content);
        json.put(BLOCK_USER_ACCESS, blockUserAccess);
        if (adFeatureSet != null) {
            json.put(AD_FEATURE_SET, adFeatureSet);
        }
        // Width and height are written only as a pair, matching parseJson, which reads them only
        // when both keys are present.
        if (originalHeight != null && originalWidth != null) {
            json.put(ORIGINAL_WIDTH, originalWidth);
            json.put(ORIGINAL_HEIGHT, originalHeight);
        }
        if (timestamp != null) {
            json.put(TIME_STAMP, timestamp);
        }
    }

    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException is swallowed, so the caller may get only the keys written before the
            // failure.
            fillJson(jsonObject);
        } catch (JSONException e) {
            // do nothing
        }
        return jsonObject;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("Id", id);
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof RtbResource)) {
            return false;
        }
        // Two resources are equal when their ids match, whatever their subclass or other fields.
        // id is assigned by parseJson from a required key.
        return id.equals(((RtbResource) obj).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public void parseJson(JSONObject jsonObject) throws JSONException {
        // Creatives are built from the resource array before id and content are read, so during
        // construction each JsonCreative receives this object while its id is still unset.
        if (jsonObject.has(RESOURCES)) {
            JSONArray resources = jsonObject.getJSONArray(RESOURCES);
            for (int i = 0; i < resources.length(); i++) {
                JSONObject resource = resources.getJSONObject(i);
                String type = resource.getString("t");
                boolean found = false;
                // Each entry's code under key t must match a ResourceType code, and key p gives
                // its primary flag. An unknown code throws IllegalArgumentException, which escapes
                // the constructor without being wrapped.
                for (ResourceType resourceType : ResourceType.values()) {
                    if (resourceType.code.equals(type)) {
                        found = true;
                        boolean primary = resource.getBoolean("p");
                        Creative.JsonCreative creative = new Creative.JsonCreative(this,
                                resourceType, primary, resource);
                        this.addCreative(creative);
                        break;
                    }
                }
                if (!found) {
                    throw new IllegalArgumentException(
                            StringUtils.concat(type, " is not a valid resource type"));
                }
            }
        }
        id = jsonObject.getString(ID);
        content = jsonObject.getString(CONTENT);
        blockUserAccess = jsonObject.getBoolean(BLOCK_USER_ACCESS);
        if (jsonObject.has(AD_FEATURE_SET)) {
            adFeatureSet = jsonObject.getString(AD_FEATURE_SET);
        }
        if (jsonObject.has(ORIGINAL_WIDTH) && jsonObject.has(ORIGINAL_HEIGHT)) {
            originalHeight = jsonObject.getInt(ORIGINAL_HEIGHT);
            originalWidth = jsonObject.getInt(ORIGINAL_WIDTH);
        }
        if (jsonObject.has(TIME_STAMP)) {
            timestamp = jsonObject.getString(TIME_STAMP);
        }
        // Each string in this array becomes a non-primary MEDIA UrlCreative. Strings that are not
        // well-formed URLs are skipped without error, so an array of three with one malformed
        // entry adds at most two creatives.
        if (jsonObject.has(CREATIVE_RESPONSES)) {
            JSONArray urls = jsonObject.getJSONArray(CREATIVE_RESPONSES);
            for (int i = 0; i < urls.length(); i++) {
                try {
                    URL url = new URL(urls.getString(i));
                    UrlCreative resource = new UrlCreative(this,
                            ResourceType.MEDIA, false, url);
                    this.addCreative(resource);
                } catch (MalformedURLException e) {
                    // do nothing
                }
            }
        }
    }

    public abstract AdFormat getAdFormat();

    public MarkupType getMarkupType() {
        // Case-sensitive substring test: content holding <VAST version="3.0"> is VAST, while
        // lowercase <vast or any other markup falls through to MRAID.
        if (content.contains("<VAST")) {
            return MarkupType.VAST;
        } else {
            return MarkupType.MRAID;
        }
    }

    public final Collection<? extends Creative> getCreatives() {
        List<Creative> creatives = new ArrayList<>();
        // The markup becomes a text creative only when it is non-empty, and it comes first in the
        // list. The parsed creatives follow from a snapshot, in the set's unspecified order.
        if (content != null && content.length() > 0) {
            Creative creative = new TextCreative(this, getMarkupType().queryType, content);
            creatives.add(creative);
        }
        creatives.addAll(this.copyCreatives());
        return creatives;
    }

}
