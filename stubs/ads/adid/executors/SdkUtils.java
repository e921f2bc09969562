// Stand-in for Google Mobile Ads' SDK utilities kept by its service registry.
package ads.adid.executors;

public final class SdkUtils {
}
