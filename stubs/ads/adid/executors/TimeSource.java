// Stand-in for Google Mobile Ads' time source.
package ads.adid.executors;

public class TimeSource {
}
