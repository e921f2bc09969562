package app.ads.doubleclick;

import android.content.Context;
import android.view.View;

import com.bribetra.sdk.doubleclick.DoubleClickMediationAdapter;

import app.ads.network.error.exception.AdConfigException;
import app.ads.network.error.exception.AdException;
import app.ads.network.error.exception.UnsupportedAdSizeException;
import app.ads.network.model.AdDimensionsHolder;
import app.ads.network.model.format.AdFormat;
import app.ads.network.model.format.AdOption;
import app.ads.network.mediation.AdBidInfo;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.adapter.base.AdCallback;
import app.ads.network.adapter.base.AdEventRelay;
import ad.banner.show.AdLeftAppListener;
import app.ads.network.banner.BannerLoadListeners;

import org.json.JSONObject;

/**
 *
 * DoubleClick's banner adapter.
 *
 */
public final class DoubleClickBannerAdapter extends AdEventRelay {

    public DoubleClickMediationAdapter adapter = null;
    public Context context = null;
    public AdFormat adSize = null;
    public AdInfo config = null;
    public hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.VjrNq1AbGVwHg1oz6zyqFc.hgMXwljYyrvX3aRiugqSwYq.MVP4cPdq82S.RGg4GtDf3W8Z9nu217OF0Wiqre adView = null;
    public boolean loaded = false;
    public boolean childDirected = false;
    public ActivityLifecycle callbackHelper = new ActivityLifecycle(this);
    public AdCallback mediationListener = null;

    /**
     * The adapter, context and requested format are fixed here; the ad unit config arrives later
     * through parseConfig and must be set before loadAd.
     */
    public DoubleClickBannerAdapter(DoubleClickMediationAdapter adapter, Context context, AdFormat adSize, boolean childDirected) {
        this.adapter = adapter;
        this.context = context;
        this.adSize = adSize;
        this.childDirected = childDirected;
    }

    /**
     * Bridges SDK ad callbacks to the mediation callbacks; each callback is a no-op when the
     * matching listener has not been set.
     */
    final private class ListenerForHGMediated extends hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.VjrNq1AbGVwHg1oz6zyqFc.hgMXwljYyrvX3aRiugqSwYq.YFYwrfVGjpRChMz {

        @Override
        public final void onAdFailedToLoad(int i) {
            // Load failures are forwarded with the SDK's integer code left unchanged.
            callbackHelper.onLoadFailed(i);
        }

        @Override
        public final void onAdLeftApplication() {
            // The callback set through setCallback is cast to AdLeftAppListener, so any callback
            // passed there must implement it.
            if (mediationListener != null) {
                ((AdLeftAppListener) mediationListener).onLeftApplication(DoubleClickBannerAdapter.this, childDirected);
            }
        }

        @Override
        public final void onAdLoaded() {
            // The flag is set before notifying so that isReady already reports true inside the
            // onLoaded callback.
            loaded = true;
            AdEventListener listener = callbackHelper.listener;
            if (listener != null) {
                ((BannerLoadListeners.OnLoaded) listener).onLoaded();
            }
        }

    }

    public hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.VjrNq1AbGVwHg1oz6zyqFc.hgMXwljYyrvX3aRiugqSwYq.YFYwrfVGjpRChMz adListener = new ListenerForHGMediated();

    /**
     * Maps the requested format to an SDK size; any format other than the four banner cases throws
     * instead of falling back to a default size.
     */
    public final hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.VjrNq1AbGVwHg1oz6zyqFc.hgMXwljYyrvX3aRiugqSwYq.OGFTDv4Yr1vD0kF5Op0S getAdSize() throws UnsupportedAdSizeException {
        switch (this.adSize) {
            case BANNER_300x250:
                return hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.VjrNq1AbGVwHg1oz6zyqFc.hgMXwljYyrvX3aRiugqSwYq.OGFTDv4Yr1vD0kF5Op0S.cq2SaTlhcsNvh9dZaOzucW;
            case BANNER_320x50:
                return hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.VjrNq1AbGVwHg1oz6zyqFc.hgMXwljYyrvX3aRiugqSwYq.OGFTDv4Yr1vD0kF5Op0S.WzgcZWLSpR;
            case BANNER_728x90:
                return hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.VjrNq1AbGVwHg1oz6zyqFc.hgMXwljYyrvX3aRiugqSwYq.OGFTDv4Yr1vD0kF5Op0S.Hjl5Psrix5NVj;
            case BANNER_AUTO:
                return hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.VjrNq1AbGVwHg1oz6zyqFc.hgMXwljYyrvX3aRiugqSwYq.OGFTDv4Yr1vD0kF5Op0S.HERUYRAeGxIrhGiOWUK;
            default:
                throw new UnsupportedAdSizeException(this, this.adSize);
        }
    }

    @Override
    final public AdNetworkAdapter getNetworkAdapter() {
        return this.adapter;
    }

    @Override
    public final AdBidInfo getBidInfo() {
        return this.config;
    }

    @Override
    public final View getView() {
        return this.adView;
    }

    @Override
    public final void loadAd() throws UnsupportedAdSizeException {
        this.adView = new hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.VjrNq1AbGVwHg1oz6zyqFc.hgMXwljYyrvX3aRiugqSwYq.MVP4cPdq82S.RGg4GtDf3W8Z9nu217OF0Wiqre(
                this.context);
        this.adView.setAdUnitId(this.config.adUnitId);
        // An unsupported format throws here, after the view was created but before a listener is
        // attached or a request sent.
        this.adView.setAdSizes(this.getAdSize());
        this.adView.setAdListener(adListener);
        hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.VjrNq1AbGVwHg1oz6zyqFc.hgMXwljYyrvX3aRiugqSwYq.MVP4cPdq82S.JHgTMnyJuBVSmTa8ODo adRequest = this.adapter.Wpcsr5rwW4ci79kv().buildAdRequest();
        this.adView.Wpcsr5rwW4ci79kv(adRequest);
    }

    @Override
    public final void parseConfig(JSONObject jsonObject) throws AdConfigException {
        // A null config is rejected with an exception rather than leaving config null for loadAd.
        if (jsonObject == null) {
            throw new AdException(this.adapter.f());
        }
        this.config = new AdInfo(jsonObject);
    }

    @Override
    public final boolean supportsOption(AdOption option) {
        return false;
    }

    @Override
    public final void onEvent(AdEvent event) {
    }

    @Override
    public final AdDimensionsHolder getDimensions() throws UnsupportedAdSizeException {
        // Both dimensions are resolved against the current context, so this must run before
        // destroy clears it.
        hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.VjrNq1AbGVwHg1oz6zyqFc.hgMXwljYyrvX3aRiugqSwYq.OGFTDv4Yr1vD0kF5Op0S adSize = this.getAdSize();
        return new AdDimensionsHolder(adSize.FwmIziMH0aaGK5UQmsh1bn(this.context),
                adSize.Wpcsr5rwW4ci79kv(this.context));
    }

    @Override
    public final void setCallback(AdCallback callback) {
        this.mediationListener = callback;
    }

    @Override
    public final void setEventListener(AdEventListener listener) {
        callbackHelper.listener = listener;
    }

    @Override
    public final void prepare() {
    }

    @Override
    final public boolean isReady() {
        // The view alone is not enough; readiness also needs a completed load callback.
        return this.adView != null && this.loaded;
    }

    @Override
    public final void destroy() {
        if (this.adView != null) {
            // The SDK view is released before references are dropped; after this call getView
            // returns null and loadAd must not reuse the cleared context.
            this.adView.Wpcsr5rwW4ci79kv();
        }
        this.adView = null;
        this.context = null;
    }

}
