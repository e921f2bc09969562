package ad.banner.show;

import app.ads.sdk.model.request.MediationRequest;

/**
 * Makes the listeners a manager watches its requests and its shown ad with.
 */
public final class MediationListenerFactory {
    public ShowState createShowState() {
        return new ShowState();
    }

    public RequestListener createRequestListener(MediationRequest request) {
        // Each request gets its own WaterfallRequestListener. BannerLoader casts it back to call
        // isPending().
        return new WaterfallRequestListener(request);
    }
}
