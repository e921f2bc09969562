// Stand-in for Google Mobile Ads' controller of an ad web view.
package app.sdk.ads.internal.app.view;

public class AdController {
}
