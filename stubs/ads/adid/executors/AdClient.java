// Stand-in for Google Mobile Ads' ad client.
package ads.adid.executors;

public class AdClient {
}
