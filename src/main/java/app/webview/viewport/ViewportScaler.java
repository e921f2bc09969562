/*
 * Fits ad content of a configured dp size into a WebView, and picks one of two mechanisms by API
 * level. On Android O and later, applyViewportMeta sends a JavaScript snippet through the
 * controller's loader that adds a viewport meta tag. Before O, applyInitialScale calls scaleToFit,
 * which sets the WebView's initial zoom percentage. The viewportEnabled flag gates the meta-tag
 * path, and viewportApplied limits it to one injection per instance.
 */
package app.webview.viewport;

import common.util.DeviceUtils;

import ads.video.core.markup.model.AdSize;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import java.util.Locale;

public final class ViewportScaler {
    public boolean viewportEnabled = false;
    /**
     * Set before the script is sent and never reset in this class, so every later call to
     * applyViewportMeta does nothing.
     */
    public boolean viewportApplied = false;
    public Context context;
    public AdSize settings;
    public WebView webView;
    public WebViewController controller;

    public ViewportScaler(Context context, AdSize settings, WebView webView, WebViewController controller) {
        this.context = context;
        this.settings = settings;
        this.webView = webView;
        this.controller = controller;
    }

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    // Injects a viewport meta tag into the loaded page once, unless the page already declares one.
    public final void applyViewportMeta() {
        if (!isOreoOrLater()) return;
        // A zero measured size means layout has not happened yet. Returning here, before
        // viewportApplied is set, lets a later call try again.
        if (webView.getMeasuredHeight() == 0 || webView.getMeasuredWidth() == 0) return;

        if (!viewportEnabled) return;

        if (!viewportApplied) {
            viewportApplied = true;

            String width;
            if (settings.width != null) {
                width = settings.width.toString();
            } else {
                // Without a configured width, the page uses the device width and the initial scale
                // stays 1.0.
                width = "device-width";
            }

            double initialScale = 1.0;
            if (settings.width != null && settings.height != null) {
                int baseWidth = DeviceUtils.dpToPx(context, settings.width);
                int baseHeight = DeviceUtils.dpToPx(context, settings.height);
                // Content is only ever scaled down, never up. Example: a 320x50 dp ad at density 2
                // is 640x100 px; in a 480x100 px view the scale is min(0.75, 1.0) = 0.75.
                if (baseWidth > webView.getMeasuredWidth() || baseHeight > webView.getMeasuredHeight()) {
                    initialScale = Math.min(
                        webView.getMeasuredWidth() / (double) baseWidth,
                        webView.getMeasuredHeight() / (double) baseHeight);
                }
            }

            // Locale.US keeps a dot as the decimal separator. Setting maximum-scale equal to
            // initial-scale prevents zooming past the fitted size.
            String viewportContent = String.format(Locale.US,
                "metaTag.content = 'width=%s, initial-scale=%.2f, maximum-scale=%.2f, user-scalable=0';",
                width, initialScale, initialScale);

            // The null data argument makes the loader treat this javascript: string as a URL. The
            // script leaves pages that already declare a viewport unchanged.
            controller.loader.loadContent("javascript:" + "(function() {" +
                "var hasViewportMetaTag = document.querySelector('meta[name=\"viewport\"]');" +
                "if (hasViewportMetaTag) return;" +
                "var metaTag = document.createElement('meta');" +
                "metaTag.name = 'viewport';" +
                viewportContent +
                "document.head.appendChild(metaTag);" +
                "})();", null, null, null);
        }
    }

    // Before Android O the content is fitted through the WebView's initial scale instead.
    public final void applyInitialScale() {
        if (isOreoOrLater()) return;

        if (settings.height != null && settings.width != null) {
            scaleToFit(settings.width, settings.height);
        } else if (webView.getWidth() != 0 || webView.getHeight() != 0) {
            scaleToFit(DeviceUtils.pxToDp(context, webView.getWidth()),
                DeviceUtils.pxToDp(context, webView.getHeight()));
        }
    }

    public final void scaleToFit(int width, int height) {
        if (settings.height == null || settings.width == null) return;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: a 640x100 px ad, after dp conversion at density 2, in a 480x100 px view gives
        // min(0.75, 1.0) = 0.75.
        double initialScaleScaled = Math.min(
            webView.getWidth() / (double) DeviceUtils.dpToPx(context, width),
            webView.getHeight() / (double) DeviceUtils.dpToPx(context, height));

        // The ratio is multiplied by density and by 100 to get a percentage. For the example, 0.75
        // × 2 × 100 = 150.
        webView.setInitialScale((int) Math.round(initialScaleScaled * metrics.density * 100));
    }
}
