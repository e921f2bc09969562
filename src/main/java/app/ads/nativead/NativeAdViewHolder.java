package app.ads.nativead;

import android.os.RemoteException;
import android.view.View;

import ads.adid.executors.NativeAdDelegate;
import ads.adid.executors.NativeAdDelegateImpl;
import app.ads.logging.AdLogger;
import app.ads.request.UnifiedNativeAd;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Class for NativeAd View setup.
 */
public final
class NativeAdViewHolder
{

    /**
     * Weak keys let views be collected once nothing else holds them. The map is shared across all
     * holders and is not synchronized.
     */
    public static WeakHashMap<View, NativeAdViewHolder> holders = new WeakHashMap<View, NativeAdViewHolder>();

    public NativeAdDelegate delegate;

    // Weak reference to the container view.
    public WeakReference<View> containerView;

    /**
     * Holds the container view and has the delegate of the SDK bind each native ad into the asset
     * views, keyed by asset name.
     */
    public
    NativeAdViewHolder(final View containerView, final Map<String, View> assetViews)
    {
        this.containerView = new WeakReference<View>(containerView);
        this.delegate = new NativeAdDelegateImpl(assetViews);
    }

    /**
     * Registers this holder for its container view and passes the native ad on to the
     * {@link NativeAdViewHolder#delegate}, if one is set.
     */
    public
    final void setNativeAd(final UnifiedNativeAd paramNativeAd)
    {
        final View localView;
        if (this.containerView != null)
        {
            // The reference may already be cleared, in which case the holder is not registered and
            // the delegate is not called.
            localView = (View) this.containerView.get();
        }
        else
        {
            localView = null;
        }
        if (localView == null)
        {
            AdLogger.warn("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning");
            return;
        }
        // The first holder registered for a view stays in place; later holders for the same view
        // are not stored.
        if (!holders.containsKey(localView))
        {
            holders.put(localView, this);
        }
        if (this.delegate != null)
        {
            try
            {
                // Keeps the RemoteException handler legal for the compiler.
                if (false)
                {
                    // Never runs; without it the compiler would reject the catch clause unless
                    // setNativeAd declares RemoteException.
                    throw (RemoteException) null;
                }
                ((NativeAdDelegateImpl) this.delegate).setNativeAd(paramNativeAd);
            }
            catch (final RemoteException localRemoteException)
            {
                // The failure is logged and not rethrown, so callers never see it.
                AdLogger.error("Unable to call setNativeAd on delegate", localRemoteException);
            }
        }
    }
}
