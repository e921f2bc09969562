// Stand-in for Google Mobile Ads' executor service config.
package ads.adid.executors;

public class ServiceConfig {
}
