/*
 * Interstitial variant of the RTB resource. It adds a wrapper string and an optional orientation
 * to the JSON that the base class reads and writes, and it reports the interstitial format. Both
 * fields are filled by the overridden parseJson, which the base constructor calls, and they are
 * written back by fillJson after the base keys.
 */
package app.ads.network.markup.rtb;

import app.ads.network.markup.Orientation;
import app.ads.sdk.model.format.AdFormat;
import app.ads.network.common.exception.AdConfigException;
import app.common.util.text.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RTB resource for interstitial ads, with an optional orientation.
 */
public final class InterstitialResource extends RtbResource {

    private static final String WRAPPER = "w";
    private static final String DEFAULT_ORIENTATION = "fo";
    /**
     * Assigned by parseJson while the super constructor runs, before this class's field
     * initializers. The key is required, since getString throws when it is absent.
     */
    public String wrapper;
    // No initializer: the super constructor already parsed this field.
    public Orientation orientation;
    // Milliseconds before the ad can be closed, from the SDK's config; null lets it close at once
    public Long closeDelay;

    public InterstitialResource(JSONObject jsonObject) throws AdConfigException {
        super(jsonObject);
    }

    @Override
    public final void fillJson(JSONObject json) throws JSONException {
        super.fillJson(json);
        json.put(WRAPPER, wrapper);
        if (orientation != null) {
            json.put(DEFAULT_ORIENTATION, orientation.value);
        }
    }

    @Override
    public final void parseJson(JSONObject jsonObject) throws JSONException {
        super.parseJson(jsonObject);
        wrapper = jsonObject.getString(WRAPPER);
        if (jsonObject.has(DEFAULT_ORIENTATION)) {
            String orientation = jsonObject.getString(DEFAULT_ORIENTATION);
            boolean found = false;
            // The stored code must exactly equal some Orientation's value. An unknown code throws
            // IllegalArgumentException, which the base constructor does not catch, so it is not
            // wrapped in AdConfigException.
            for (Orientation value : Orientation.values()) {
                if (value.value.equals(orientation)) {
                    found = true;
                    this.orientation = value;
                    break;
                }
            }
            if (!found) {
                throw new IllegalArgumentException(
                        StringUtils.concat(orientation, " is not a valid orientation."));
            }
        }
    }

    @Override
    public final AdFormat getAdFormat() {
        return AdFormat.INTERSTITIAL;
    }
}
