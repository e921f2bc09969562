// Stand-in for Google Mobile Ads' source of the query signals sent with an ad request.
package ads.adid.executors;

public interface SignalsProvider {
    String getSignals();
}
