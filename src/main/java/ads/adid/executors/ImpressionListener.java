/*
 * Forwards an ad impression to the web view's current event listener.
 */
package ads.adid.executors;

public final class ImpressionListener implements OnAdImpressionListener {
    public final AdWebView adWebView;

    @Override
    public final void onAdImpression() {
        // With no listener attached, the impression is dropped rather than queued.
        if (this.adWebView.getEventListener() != null) {
            this.adWebView.getEventListener().onImpression();
        }
    }

    public ImpressionListener(AdWebView adWebView) {
        this.adWebView = adWebView;
    }
}
