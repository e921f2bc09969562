// Stand-in for Google Mobile Ads' event bridge of an ad web view.
package ads.adid.executors;

public class EventBridge {
}
