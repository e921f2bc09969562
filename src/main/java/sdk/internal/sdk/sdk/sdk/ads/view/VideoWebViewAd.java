package sdk.internal.sdk.sdk.sdk.ads.view;

import android.content.Context;

import sdk.internal.sdk.sdk.sdk.ads.AdData;

/**
 * Reports the video format and video transforms, while view creation and loading come unchanged
 * from WebViewAd.
 */
public class VideoWebViewAd extends WebViewAd {
	public VideoWebViewAd(Context aContext, final String aUnit, final AdData aAd) {
		super(aContext, aUnit, aAd);
	}

	@Override
	public AdFormat getAdFormat() { return AdFormat.VIDEO; }

	/**
	 * The transforms match the format returned above, so change both together.
	 */
	@Override
	public FutureTransforms getTransforms() { return FutureTransforms.VIDEO; }
}
