// Stand-in for Google Mobile Ads' mediation adapter contract.
package ads.mediation.sdk.app.core.lifecycle;

public interface BaseResource {
}
