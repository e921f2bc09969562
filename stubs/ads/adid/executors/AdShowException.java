// Stand-in for Google Mobile Ads' failure to show an ad.
package ads.adid.executors;

public class AdShowException extends Exception {
}
