/*
 * Groups two nested interfaces that declare no methods.
 */
package app.ads.nativead;

public
interface NativeAdListeners
{

    public
    interface ActivityLifecycle
    {
    }

    public
    interface SimpleMarker
    {
    }
}
