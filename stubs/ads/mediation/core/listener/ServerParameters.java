// Stand-in for Google Mobile Ads' server parameters of a legacy mediation adapter.
package ads.mediation.core.listener;

public class ServerParameters {
}
