/*
 * Holds a web view wrapper so that running this task on any executor passes it to
 * AdWebViewWrapper.handleDeferredCall.
 */
package ads.adid.executors;

public final class DeferredWebViewCall implements Runnable {
    public final AdWebViewWrapper webView;

    public DeferredWebViewCall(AdWebViewWrapper webView) {
        this.webView = webView;
    }

    @Override
    public final void run() {
        AdWebViewWrapper.handleDeferredCall(this.webView);
    }
}
