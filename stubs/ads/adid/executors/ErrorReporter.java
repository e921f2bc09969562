// Stand-in for Google Mobile Ads' error reporter of a result.
package ads.adid.executors;

public class ErrorReporter {
}
