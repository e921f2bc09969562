package ads.markup;

import ads.format.AdFormat;
import app.ads.network.config.error.AdConfigException;

import org.json.JSONObject;

/**
 * The format is fixed; all parsing of the JSON is left to Ad.
 */
public final class BannerAd extends Ad {

	public BannerAd(JSONObject jsonObject) throws AdConfigException {
		super(jsonObject);
	}

	@Override
	public final AdFormat getFormat() {
		return AdFormat.BANNER;
	}
}
