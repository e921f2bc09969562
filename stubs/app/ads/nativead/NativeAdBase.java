// Stand-in for Google Mobile Ads' base of a native ad.
package app.ads.nativead;

public abstract class NativeAdBase {
}
