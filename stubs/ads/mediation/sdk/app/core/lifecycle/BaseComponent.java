// Stand-in for Google Mobile Ads' base of a native ad mapper.
package ads.mediation.sdk.app.core.lifecycle;

public class BaseComponent {
}
