package app.webview.viewport;

import android.app.Activity;
import android.graphics.Point;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import common.util.DeviceUtils;

import ads.markup.Creative;
import ads.video.core.markup.model.AdSize;
import ads.video.core.webview.ControllerState;
import ads.video.core.webview.VisibilityState;
import app.ads.core.AdProcessUtils;
import app.ads.network.markup.rtb.InterstitialResource;
import app.ads.sdk.core.cache.loader.CreativeCacheLoader;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Runs an MRAID ad in a web view: loads the markup's content with its cached files, hands the
 * page's requests ("mraid://close", "mraid://open?url=…", links) to its listener and its console to
 * jsListener, and tells the page its size and state through the page's "mraidbridge" object.
 */
public final class WebViewController {

    public interface JsMessageListener {
        void onMessage(String tag, String message);
    }

    public interface Listener {
        void onOpenUrl(Uri destinationUri);

        void onClose();

        void onClick(Uri uniqueClickUri);
    }

    public interface StateListener {
        void onStateChanged(ControllerState state);
    }

    public Activity activity;
    public AdSize adSize;
    public InterstitialResource bidResource;
    public Listener listener = null;
    public JsMessageListener jsListener = null;
    public WebView webView = null;
    public WebViewLoader loader = null;
    public ViewportScaler scaler = null;
    public Point screenSize = new Point();
    public JsBridge jsBridge = new JsBridge();
    /**
     * Page state changes go to the bridge by default, which fires the page's ready event on READY.
     */
    public StateListener stateListener = jsBridge;
    public boolean ready = false;

    public WebViewController(Activity activity, AdSize adSize, InterstitialResource bidResource) {
        this.activity = activity;
        this.adSize = adSize;
        this.bidResource = bidResource;
    }

    public void attach(WebView webView) {
        // The loader and scaler are set up before the clients are installed, since both client
        // callbacks use them.
        this.webView = webView;
        loader = new WebViewLoader(webView);
        scaler = new ViewportScaler(activity, adSize, webView, this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        // listener and jsListener are used without a check, so both must be set before the page
        // loads or logs.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (!"mraid".equals(uri.getScheme())) {
                    listener.onOpenUrl(uri);
                } else if ("close".equals(uri.getHost())) {
                    listener.onClose();
                } else if ("open".equals(uri.getHost())) {
                    listener.onOpenUrl(Uri.parse(uri.getQueryParameter("url")));
                }
                // Always true, so the web view never navigates by itself; mraid URLs with any
                // other host are dropped.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs on each finished page, so the viewport meta is applied again after every
                // load.
                scaler.viewportEnabled = true;
                scaler.applyViewportMeta();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage message) {
                jsListener.onMessage(message.messageLevel().name(), message.message());
                // Returning true marks the message as handled, so the web view does not also log
                // it.
                return true;
            }
        });
    }

    /** Loads the content; the URLs of creatives the cache holds point at their files. */
    public void load() throws IOException {
        String html = bidResource.content;
        for (Creative creative : bidResource.copyCreatives()) {
            // Only cached creatives with a URL are rewritten, and every occurrence of that URL in
            // the content becomes the local file URI.
            if (creative.hasUrl() && CreativeCacheLoader.isCached(creative)) {
                String file = Uri.fromFile(activity.getFileStreamPath(AdProcessUtils.getFileName(creative))).toString();
                html = html.replace(creative.getUrl().toString(), file);
            }
        }
        // The base URL is the files directory with a trailing slash, so relative paths in the
        // markup resolve inside it.
        loader.loadContent(Uri.fromFile(activity.getFilesDir()).toString() + "/", html, "text/html", "UTF-8");
    }

    /** Reads the screen size and fits the content to the view. */
    public void refreshSize() {
        DisplayMetrics metrics = DeviceUtils.getDisplayMetrics(activity);
        // Kept for updateScreenSize, which reads it later; this method does not send it to the
        // page.
        screenSize.set(metrics.widthPixels, metrics.heightPixels);
        scaler.applyViewportMeta();
        scaler.applyInitialScale();
    }

    public void setVisible(boolean visible) {
        jsBridge.call("setIsViewable", visible);
    }

    public void setVisibilityState(VisibilityState state) {
        jsBridge.call("setState", state.value);
    }

    public final class JsBridge implements StateListener {
        public void updateScreenSize() {
            call("setScreenSize", DeviceUtils.pxToDp(activity, screenSize.x), DeviceUtils.pxToDp(activity, screenSize.y));
        }

        public void updateMaxSize() {
            View content = activity.findViewById(android.R.id.content);
            call("setMaxSize", DeviceUtils.pxToDp(activity, content.getWidth()),
                    DeviceUtils.pxToDp(activity, content.getHeight()));
        }

        @Override
        public void onStateChanged(ControllerState state) {
            if (state == ControllerState.READY) {
                call("fireReadyEvent");
            }
        }

        public void call(String function, Object... args) {
            // Builds, e.g., javascript:window.mraidbridge&&mraidbridge.setIsViewable(true); the &&
            // guard makes the call do nothing when the page has no bridge.
            StringBuilder js = new StringBuilder("javascript:window.mraidbridge&&mraidbridge.").append(function).append('(');
            for (int i = 0; i < args.length; i++) {
                // Strings are JSON-quoted; other values go in through their text form, so 320
                // stays 320 and true stays true.
                js.append(i == 0 ? "" : ",").append(args[i] instanceof String ? JSONObject.quote((String) args[i]) : args[i]);
            }
            loader.loadContent(js.append(')').toString(), null, null, null);
        }
    }
}
