// Stand-in for Google Mobile Ads' ad size of an RTB signal request.
package ads.mediation.sdk.app.core;

public class AdEntry {
}
