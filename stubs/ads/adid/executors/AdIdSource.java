// Stand-in for Google Mobile Ads' device-info source handed to the ad-id signal.
package ads.adid.executors;

public class AdIdSource {
}
