package sdk.internal.sdk.sdk.sdk.ads.view;

import android.content.Context;
import android.webkit.WebView;

import sdk.internal.sdk.sdk.sdk.ads.AdData;

/**
 * Subclasses only choose the ad format and transforms; view creation and loading are shared here.
 */
public abstract class AdInfo extends ActivityLifecycle<WebView> {
	public AdInfo(Context aContext, final String aUnit, final AdData aAd) {
		super(aContext, aUnit, aAd);
	}

	@Override
	public WebView createView() { return WebViewFactory.create(); }

	@Override
	public void loadContent() { ViewLoader.load(createView()); }
}
