// Stand-in for Google Mobile Ads' mediation configuration of an RTB signal request.
package ads.mediation.sdk.app.core.lifecycle;

public class AdFormat {
}
