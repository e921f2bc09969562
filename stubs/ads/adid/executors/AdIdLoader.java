// Stand-in for Google Mobile Ads' loader of the stored ad id.
package ads.adid.executors;

public final class AdIdLoader {
}
