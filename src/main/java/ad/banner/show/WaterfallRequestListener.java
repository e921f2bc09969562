package ad.banner.show;

import ad.banner.ad.model.config.AppEntry;
import app.ads.sdk.model.request.MediationRequest;
import app.ads.sdk.model.request.NetworkOrderIterator;

/**
 * Answers for a request's waterfall: still loading, finished, showable, and how long a network took.
 */
public final class WaterfallRequestListener implements RequestListener, ShowableRequestListener {
    public final MediationRequest request;

    public WaterfallRequestListener(MediationRequest request) {
        this.request = request;
    }

    public boolean isPending() {
        // No longer pending as soon as either the loader or the request has finished.
        return !request.loader.finished && !request.isFinished();
    }

    public boolean isWaterfallFinished() {
        return request.isFinished();
    }

    public AdSlot getNetworkAttempt(AppEntry entry) {
        return request.loader.getSlot(entry);
    }

    /** Networks that loaded but could not show load again. */
    public void retryUnavailable() {
        // The iterator is walked to its end before its unavailableNetworks are read.
        NetworkOrderIterator iterator = request.iterateNetworks();
        while (iterator.hasNext()) {
            iterator.nextElement();
        }
        for (AppEntry entry : iterator.unavailableNetworks) {
            // WAITING puts these entries back in line to load.
            request.loader.setSlotState(entry, LoadState.WAITING);
        }
    }

    @Override
    public boolean canShow() {
        // Needs a valid request and at least one network left in its order.
        return MediationRequest.isValid(request) && request.iterateNetworks().hasNext();
    }
}
