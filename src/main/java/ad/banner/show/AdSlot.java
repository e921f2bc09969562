/*
 * Tracks one ad slot's loading: the ad, a placement request or key, the stored load state and
 * start and finish timestamps. setState stamps the clock when entering LOADING or LOADED, and
 * getDuration subtracts the two stamps. getState reports EXPIRED whenever the ad has expired, and
 * the pending and blocking checks read flags from that state. The loaded, loading and waiting
 * checks compare the stored field directly. toEntry builds a PlacementEntry from the request, else
 * the key, else null.
 */
package ad.banner.show;

import ad.banner.ad.model.config.AppEntry;
import ads.placement.PlacementEntry;
import ads.placement.PlacementKey;
import ads.placement.PlacementRef;

/**
 * Tracks the load state of one ad slot.
 */
public class AdSlot {
  public PlacementRef request = null;
  public PlacementKey placementKey = null;
  public LoadState state;
  public Long loadedTime = null;
  public Long loadStartTime = null;


  public AppEntry ad;
  public AdSlot(AppEntry ad) {
    this.ad = ad;
    this.state = LoadState.WAITING;
  }
  public final boolean isLoaded() {
    return state == LoadState.LOADED;
  }

  public final boolean isLoading() {
    return state == LoadState.LOADING;
  }

  /** How long the network took to load, or null while it has not. */
  public final Long getDuration() {
    // Example: start 1000 ms, loaded 1450 ms gives 450.
    return loadedTime == null || loadStartTime == null ? null : loadedTime - loadStartTime;
  }

  public final boolean isPending() {
    return getState().pending;
  }

  public final boolean isBlocking() {
    return getState().blocking;
  }

  public final boolean isWaiting() {
    // Uses the stored field, so an expired ad can still count as waiting.
    return state == LoadState.WAITING
        || state == LoadState.WAITING_FOR_OTHER_AD_TYPE
        || state == LoadState.WAITING_FOR_RESPONSE;
  }

  @Override
  public String toString() {
    if (this.state != null) {
      return state.label;
    }
    return super.toString();
  }

  public final void setState(LoadState state) {
    // Re-entering LOADING overwrites the start stamp.
    if (state == LoadState.LOADING) {
      this.loadStartTime = System.currentTimeMillis();
    }
    if (state == LoadState.LOADED) {
      this.loadedTime = System.currentTimeMillis();
    }
    this.state = state;
  }

  public final PlacementEntry toEntry() {
    // The request wins when both it and the key are set.
    if (request != null) {
      return new PlacementEntry(request);
    } else if (placementKey != null) {
      return new PlacementEntry(placementKey);
    }
    return null;
  }

  public final LoadState getState() {
    // if the ad is expired, report the expired state
    if (this.ad.isExpired()) {
      return LoadState.EXPIRED;
    }
    return this.state;
  }
}
