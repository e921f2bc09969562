package ad.banner.show;

import app.ads.sdk.model.request.MediationRequest;

/**
 * Makes the listeners a manager watches its requests and its shown ad with.
 */
public final class MediationListenerFactory {
    public MediationListener createMediationListener() {
        return new MediationListener();
    }

    public RequestListener createRequestListener(MediationRequest request) {
        return new WaterfallRequestListener(request);
    }
}
