// Stand-in for Google Mobile Ads' access marker of a task factory.
package ads.adid.executors;

public class AccessMarker {
}
