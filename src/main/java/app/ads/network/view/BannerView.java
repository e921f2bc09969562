package app.ads.network.view;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ads.markup.BannerAd;
import app.ads.network.BannerAdSize;
import app.ads.network.utils.web.ClickTracker;
import app.ads.network.utils.web.tracking.ImpressionTracker;
import common.util.DeviceUtils;

/**
 * An RTB banner: shows the markup's content in a web view, with the web cache when the config
 * allows it. Its impression is tracked once it is on screen, and a link the user opens is a click.
 */
public final class BannerView extends WebView {
    public final BannerAd ad;
    public final ImpressionTracker impressionTracker = new ImpressionTracker();
    public final ClickTracker clickTracker = new ClickTracker();
    public boolean loaded = false;

    public BannerView(Context context, BannerAdSize size, BannerAd ad, boolean cache) {
        super(context);
        this.ad = ad;
        // JavaScript is on because the markup's content may need it to render.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setCacheMode(cache ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DeviceUtils.handleClick(getContext(), getHeight(), url);
                clickTracker.onClick(BannerView.this.ad);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loaded = true;
            }
        });
        // With a null base URL, relative links in the markup resolve against about:blank.
        loadDataWithBaseURL(null, ad.content, "text/html", "UTF-8", null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        impressionTracker.track(ad, loaded);
    }
}
