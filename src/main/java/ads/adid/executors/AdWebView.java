/*
 * Declares the contract for a web-view-backed ad surface, merging many smaller owner, host and
 * listener interfaces into one type. It covers loading content (URLs, raw data, request parcels,
 * base content), the JavaScript bridge (script evaluation, named interfaces, filtered handlers,
 * posted messages), overlay and visibility control, and lifecycle calls such as pause, resume,
 * refresh and destroy. Several View and WebView signatures are repeated so callers holding only
 * this interface can size, position and configure the underlying view.
 */
package ads.adid.executors;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.sdk.ads.internal.app.view.AdController;
import app.sdk.ads.internal.app.view.AdOverlayHost;
import app.sdk.ads.internal.app.view.app.AdOverlay;
import app.sdk.ads.internal.request.AdRequestParcel;

import com.google.android.gms.internal.ads.zzazb;

public interface AdWebView extends AdOverlayHost, AdViewComponent, AdContextOwner, AdSizeOwner, AdActivityOwner, AdListenerOwner, AdStateOwner, AdContentHost, AdViewStyle, AdRequestOwner, AdDestroyable {
    Context getAdContext();

    void pauseRendering();

    void resumeRendering();

    void setLayerType(int layerType);

    void setAdOverlay(AdOverlay adOverlay);

    /**
     * The lower-bounded wildcard accepts a handler typed for AdWebView or any of its supertypes,
     * so a handler written against a broader interface can be passed here and to
     * addJavascriptInterface.
     */
    void evaluateJavascript(String script, AdMessageHandler<? super AdWebView> consumer);

    void setOverlayEnabled(boolean enabled);

    boolean isOverlayEnabled();

    @Override
    AdController getAdController();

    @Override
    AdSizeInfo getAdSizeInfo();

    void stopAdLoading();

    boolean isLoading();

    void reloadAd();

    @Override
    boolean isDestroyed();

    @Override
    AdRequestInfo buildRequest();

    AdOverlay getOptions();

    void setTransparent(boolean isTransparent);

    boolean isTransparent();

    AdLoadHandler getAdLoader();

    void initialize(Context context);

    void showOverlay(ViewGroup wrapper, Activity activity, String title, String description);

    void attachAdOverlay(AdOverlay adOverlay);

    void loadAd(AdRequestParcel adRequest);

    @Override
    void setAdViewCallback(AdSizeInfo callData);

    void setAdOptions(AdOptions config);

    void setAdSettings(AdSettings settings);

    void setAdInfo(AdRequestInfo requestInfo);

    void setAdLoader(AdLoadHandler loader);

    @Override
    void loadBaseContent(String qplFields, BaseContent qplData);

    void addJavascriptInterface(String interfaceName, AdMessageHandler<? super AdWebView> consumer);

    void addJavascriptHandler(String handlerName, HandlerFilter<AdMessageHandler<? super AdWebView>> consumer);

    void postAdMessage(String type, String data, String textWrap);

    void setSkippable(boolean skippable);

    boolean isSkippable();

    boolean setLayerState(boolean paused, int shaderAttr);

    void clearCache();

    @Override
    EventBridge getEventBridge();

    void clearLoadState();

    @Override
    Activity getActivity();

    AdRequestParcel getPolicy();

    void destroy();

    boolean isCollapsed();

    AdOverlay getBridge();

    @Override
    Context getContext();

    /**
     * getHeight, getLayoutParams, getLocationOnScreen, getParent and getWidth share View's
     * signatures, so an implementing class that extends WebView satisfies them through
     * inheritance.
     */
    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();

    /**
     * Under View's contract the array needs at least two slots, receiving x then y in screen
     * coordinates.
     */
    void getLocationOnScreen(int[] array);

    ViewParent getParent();

    @Override
    View getView();

    WebView getWebView();

    int getWidth();

    AdSettings getAdSettings();

    void clearAdHistory();

    @Override
    AdStatusListener getAdListener();

    VisibilityState getAdVisibilityState();

    void setAdVisibility(boolean visible);

    boolean isReady();

    /**
     * These three loaders share WebView's signatures, letting a WebView subclass fulfil them
     * without extra code.
     */
    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void loadUrl(String url);

    String getSignalsJson();

    void setSignalsEnabled(boolean enabled);

    /**
     * View.measure has this signature and takes MeasureSpec-encoded values, not plain pixel sizes.
     */
    void measure(int width, int height);

    void onPause();

    void onResume();

    @Override
    void setBackgroundColor(int color);

    void setOnClickListener(View.OnClickListener listener);

    void setOnTouchListener(View.OnTouchListener listener);

    void setRequestedOrientation(int orientation);

    void setWebChromeClient(WebChromeClient client);

    void setWebViewClient(WebViewClient client);

    void refresh();

    WebViewClient getAdWebViewClient();

    AdEventListener getEventListener();

    /**
     * The return type comes from the ads library rather than from this package's own request-info
     * types.
     */
    @Override
    zzazb getAdInfo();
}
