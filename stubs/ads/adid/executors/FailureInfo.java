// Stand-in for Google Mobile Ads' failure details of a result.
package ads.adid.executors;

public class FailureInfo {
}
