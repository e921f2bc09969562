// Stand-in for Google Mobile Ads' options of a provider map.
package ads.adid.executors;

public class Options {
}
