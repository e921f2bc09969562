// Stand-in for Google Mobile Ads' state part of an ad web view.
package ads.adid.executors;

public interface AdStateOwner {
    boolean isDestroyed();
}
