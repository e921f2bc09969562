package app.ads.nativead;

// Marker type passed to the NativeAdOptions constructor.
public final
class NativeAdMarker
{
    /**
     * Holds no state; only its type matters when passed to NativeAdOptions.
     */
    public
    NativeAdMarker()
    {
    }
}
