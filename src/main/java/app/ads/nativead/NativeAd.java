package app.ads.nativead;

/**
 * Base class for a native ad.
 */
@Deprecated
public
abstract class NativeAd extends NativeAdBase
{

    /**
     * Declares no methods; it is kept only as a type.
     */
    public
    interface ActivityLifecycle
    {
    }

    /**
     * Returns a text asset of the ad.
     */
    public
    abstract CharSequence getText();

    /**
     * Returns a numeric asset of the ad.
     */
    public abstract Double getValue();
}
