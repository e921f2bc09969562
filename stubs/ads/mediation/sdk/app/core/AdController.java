// Stand-in for Google Mobile Ads' video controller of a native ad.
package ads.mediation.sdk.app.core;

public class AdController {
}
