// Stand-in for Google Mobile Ads' handler of a message from an ad web view's script.
package ads.adid.executors;

public interface AdMessageHandler<T> {
}
