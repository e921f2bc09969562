// Stand-in for Google Mobile Ads' listener part of an ad web view.
package ads.adid.executors;

public interface AdListenerOwner {
    AdStatusListener getAdListener();

    EventBridge getEventBridge();
}
