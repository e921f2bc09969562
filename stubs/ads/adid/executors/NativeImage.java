// Stand-in for Google Mobile Ads' image asset of a native ad.
package ads.adid.executors;

public class NativeImage {
}
