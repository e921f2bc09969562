/*
 * Keeps one WebView per ad, created on first request, and loads content into that same view.
 */
package sdk.internal.sdk.sdk.sdk.ads.view;

import android.content.Context;
import android.webkit.WebView;

import sdk.internal.sdk.sdk.sdk.ads.AdData;

public abstract class WebViewAd extends ViewAd<WebView> {
	public WebViewAd(Context aContext, final String aUnit, final AdData aAd) {
		super(aContext, aUnit, aAd);
	}

	public WebView view;

	/**
	 * Returns the cached view once it is set and creates one only while the public field is null.
	 */
	@Override
	public WebView createView() { return view != null ? view : (view = WebViewFactory.create()); }

	@Override
	public void loadContent() { ViewLoader.load(createView()); }
}
