package sdk.internal.sdk.sdk.sdk.ads.view;

import android.content.Context;

import sdk.internal.sdk.sdk.sdk.ads.AdData;

/**
 * Reports the display format and display transforms; everything else is inherited from WebViewAd.
 */
public class DisplayWebViewAd extends WebViewAd {
	public DisplayWebViewAd(Context aContext, final String aUnit, final AdData aAd) {
		super(aContext, aUnit, aAd);
	}

	@Override
	public AdFormat getAdFormat() { return AdFormat.DISPLAY; }

	/**
	 * The transforms match the format returned above, so change both together.
	 */
	@Override
	public FutureTransforms getTransforms() { return FutureTransforms.DISPLAY; }
}
