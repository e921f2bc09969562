package ad.banner.show;

import ad.banner.data.cache.application;
import ad.banner.data.placement.AdRequest;
import ad.banner.data.placement.Entry;
import ads.placement.PlacementKey;

/**
 * Tracks the load state of one ad slot.
 */
public class AdSlot {
  public AdRequest request = null;
  public PlacementKey placementKey = null;
  public SlotState state;
  public Long loadedTime = null;
  public Long loadStartTime = null;


  public application ad;
  public AdSlot(application ad) {
    this.ad = ad;
    this.state = SlotState.WAITING;
  }
  public final boolean isLoaded() {
    return state == SlotState.LOADED;
  }

  public final boolean isLoading() {
    return state == SlotState.LOADING;
  }

  public final boolean isWaiting() {
    // Three distinct waiting states all count as waiting.
    return state == SlotState.WAITING
        || state == SlotState.WAITING_FOR_OTHER_AD_TYPE
        || state == SlotState.WAITING_FOR_RESPONSE;
  }

  @Override
  public String toString() {
    if (this.state != null) {
      return state.label;
    }
    return super.toString();
  }

  public final void setState(SlotState state) {
    // Entering LOADING restamps loadStartTime, and entering LOADED restamps loadedTime; other
    // states leave both stamps as they were.
    if (state == SlotState.LOADING) {
      this.loadStartTime = System.currentTimeMillis();
    }
    if (state == SlotState.LOADED) {
      this.loadedTime = System.currentTimeMillis();
    }
    this.state = state;
  }

  public final Entry toEntry() {
    // A request takes priority over a placement key; with neither set, null is returned.
    if (request != null) {
      return new Entry(request);
    } else if (placementKey != null) {
      return new Entry(placementKey);
    }
    return null;
  }

  public final SlotState getState() {
    // if the ad is expired, report the expired state
    if (this.ad.isExpired()) {
      // The ad's expiry takes precedence over the stored state, so an expired slot reads as
      // EXPIRED even while the state field says LOADED or LOADING.
      return SlotState.EXPIRED;
    }
    return this.state;
  }
}
