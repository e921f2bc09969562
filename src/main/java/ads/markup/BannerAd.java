package ads.markup;

import app.ads.network.common.exception.AdConfigException;
import app.ads.network.markup.rtb.RtbResource;
import app.ads.sdk.model.format.AdFormat;

import org.json.JSONObject;

/**
 * The format is fixed; all parsing of the JSON is left to RtbResource.
 */
public final class BannerAd extends RtbResource {

	public BannerAd(JSONObject jsonObject) throws AdConfigException {
		super(jsonObject);
	}

	@Override
	public final AdFormat getAdFormat() {
		return AdFormat.BANNER;
	}
}
