// Stand-in for Google Mobile Ads' ad-choices source of a mediated native ad.
package ads.adid.executors;

public class AdSourceInfo {
}
