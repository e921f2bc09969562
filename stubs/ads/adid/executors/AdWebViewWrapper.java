// Stand-in for Google Mobile Ads' wrapper of an ad web view with deferred calls.
package ads.adid.executors;

public class AdWebViewWrapper {
    public static void handleDeferredCall(AdWebViewWrapper webView) {
    }
}
