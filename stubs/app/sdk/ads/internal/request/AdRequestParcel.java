// Stand-in for Google Mobile Ads' ad request loaded into an ad web view.
package app.sdk.ads.internal.request;

public class AdRequestParcel {
}
