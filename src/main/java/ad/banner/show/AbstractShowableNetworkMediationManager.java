/*
 * Adds the showing side of interstitial mediation on top of the network mediation manager. show()
 * checks capping, takes the current request, and walks its network order, calling
 * showNetworkOrderElement for each entry until one adapter shows. It then records the impression
 * and tracking and finishes the request, or turns the outcome into an error. activeNetworkName and
 * activeElement are set on a successful show and cleared by onCurrentAdHidden or resetActiveAd.
 * While they are set, preload does nothing, and lastShowTime is shared between capping and hiding.
 */
package ad.banner.show;

import common.util.DeviceUtils;

import android.app.Activity;
import android.content.Context;

import app.ads.network.mediation.AdBase;
import app.ads.sdk.adapter.NetworkAdapter;
import app.ads.sdk.adapter.ShowableAdapter;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.sdk.error.adapter.AdapterShowException;
import app.ads.sdk.error.adapter.NetworkNotReadyError;
import app.ads.error.SdkError;
import app.ads.error.CappingError;
import app.ads.error.CurrentlyCachingError;
import app.ads.error.ConfigNotLoadedError;
import app.ads.error.NoCurrentRequestError;
import app.ads.error.NoFillError;
import ad.banner.show.Cache;
import ad.banner.ad.model.config.AppEntry;
import ads.sdk.ads.mediation.app.AppHolder;
import ad.model.ActionKinds.AdEvent;
import ad.model.ActionKinds.ServerConfig;
import app.ads.sdk.model.format.AdFormat;
import app.ads.sdk.model.request.MediationRequest;
import app.ads.sdk.model.request.NetworkOrderIterator;
import app.ads.core.SdkContext;
import app.ads.core.ErrorReporter;
import app.ads.core.Logger;
import app.ads.sdk.util.history.ImpressionHistory;
import app.ads.sdk.util.message.ShownAdMessage;

public abstract class AbstractShowableNetworkMediationManager extends AbstractNetworkMediationManager implements AdBase {

   /**
    * Millisecond timestamp that the minimum show interval is measured from. checkCapping(true) and
    * onCurrentAdHidden write it, and zero leaves no interval pending.
    */
   public long lastShowTime = 0;
   /**
    * Name of the network whose ad is on screen. While it is non-null, preload is skipped, and
    * resetActiveAd treats the ad as never properly hidden.
    */
   public String activeNetworkName = null;
   /**
    * Adapter paired with activeNetworkName; onCurrentAdHidden compares against it by identity.
    */
   public NetworkAdapter activeElement = null;

   /**
    * Thrown by showNetworkOrderElement to stop the show loop early; show() catches it and moves on
    * to its error handling.
    */
   public final class ShowFailedException extends Exception {

   }

   public AbstractShowableNetworkMediationManager(ConfigStore configStore, ImpressionHistory impressionHistory, MediationEventHub mediationEventHub, NetworkRegistry networkRegistry, Cache cache, BannerReloader bannerReloader, MediationListenerFactory mediationListenerFactory, WaterfallSettings waterfallSettings, RequestScheduler requestScheduler, AppHolder appHolder, ResultDispatcher resultDispatcher) {
      super(configStore, impressionHistory, mediationEventHub, networkRegistry, cache, bannerReloader, mediationListenerFactory, waterfallSettings, requestScheduler, appHolder, resultDispatcher);
   }

   @Override
   public final Context getContext() {
      // Adapters get whatever activity SdkContext holds at call time, not one stored by this
      // manager.
      return SdkContext.currentActivity;
   }

   @Override
   public final void notifyShowFailed() {
      resultListener.onResult(false, new NoFillError());
   }

   @Override
   public void preload() {
      // Preloading is skipped while an ad is on screen; onCurrentAdHidden clears the name and
      // calls preload again.
      if (activeNetworkName != null) {
         return;
      }
      super.preload();
   }

   @Override
   public final boolean handleRequest(MediationRequest request, ServerConfig adInfo) {
      // A request that is not ready still counts as handled when interstitials are enabled and its
      // waterfall is pending. In that case the request is finished with no adapter and any active
      // ad is reset.
      boolean handled = isRequestReady(request, adInfo);

      if (!handled && adInfo.isFormatEnabled(AdFormat.INTERSTITIAL))
      {
         // Assumes every request reaching here carries a WaterfallRequestListener.
         WaterfallRequestListener waterfallListener = (WaterfallRequestListener) request.listener;
         handled = waterfallListener.isPending();
         if (handled) {
            finishRequest(request, (NetworkAdapter) null);
            resetActiveAd();
         }
      }

      return handled;
   }

   @Override
   public final boolean isRequestShowable(MediationRequest request) {
      if (!MediationRequest.isValid(request)) {
         return false;
      }

      // Starts from the listener's own answer. If no config is loaded, that answer alone decides.
      boolean showAllowed = ((ShowableRequestListener) request.listener).canShow();
      ServerConfig adInfo = configSource.getValue(true, true);
      if (adInfo != null) {
         boolean checkPending = false;
         // this manager always serves interstitials
         AdFormat adFormat = AdFormat.INTERSTITIAL;
         if (adFormat == AdFormat.INTERSTITIAL) {
            // When interstitialSkipIfPending is set, a waterfall that is still pending makes the
            // request not showable.
            checkPending = adInfo.interstitialSkipIfPending;
         } else if (adFormat == AdFormat.REWARDED) {
            checkPending = adInfo.rewardedSkipIfPending;
         }
         if (checkPending) {
            showAllowed &= !((WaterfallRequestListener) request.listener).isPending();
         }
      }

      return showAllowed;
   }

   @Override
   public final void validateShow() throws SdkError {
      // A missing current request starts a reload before the error is rethrown, so a later attempt
      // has an ad loading.
      try {
         super.validateShow();
      } catch (NoCurrentRequestError cachingError) {
         Object[] objArr = new Object[0];
         Logger.log(Logger.LogLevel.WARNING, "Previous network is still on screen or did not finish properly. Requesting new ad.", objArr);
         reload(null, false);
         throw cachingError;
      }
   }

   @Override
   public final void onAllNetworksFailed(MediationRequest request) {
      // The base class handles the failure first. The result listener is then told no fill, and
      // anything it throws is logged and reported rather than propagated.
      super.onAllNetworksFailed(request);
      try {
         resultListener.onResult(false, new NoFillError());
      } catch (Throwable th) {
         Logger.log(Logger.LogLevel.ERROR, "AbstractShowableNetworkMediationManager.onAllNetworksFailed", th);
         ErrorReporter.report("AbstractShowableNetworkMediationManager.onAllNetworksFailed", AdFormat.INTERSTITIAL, null, th);
      }
   }

   /**
    * Stamps lastShowTime at dismissal, so the minimum interval counts from the hide. For example,
    * if the hide is at 100000 with a 30000 interval, a non-user show at 120000 is capped and one
    * at 130000 passes.
    */
   public void onCurrentAdHidden(NetworkAdapter adapter) {
      try {
         lastShowTime = System.currentTimeMillis();
         releaseAdapter(adapter);
         // A stale adapter hidden after another became active is released but does not clear the
         // newer state.
         if (this.activeElement == adapter) {
            this.activeNetworkName = null;
            this.activeElement = null;
            preload();
         }
      }
      catch (Throwable e) {
         Logger.log(Logger.LogLevel.ERROR, "AbstractShowableNetworkMediationManager.onAdHidden", e);
         ErrorReporter.report("AbstractShowableNetworkMediationManager.onAdHidden", AdFormat.INTERSTITIAL, null, e);
      }
   }

   @Override
   public final void resetActiveAd() {
      // A name still set here means the previous ad never reported hidden. Its network is
      // deactivated and its adapter released, and the show state is reset either way.
      if (this.activeNetworkName != null) {
         Logger.log(Logger.LogLevel.WARNING, "Previous ad from '" + this.activeNetworkName + "' has not been properly hidden. Deactivating network until app is relaunched.", new Object[0]);
         networkDeactivator.deactivateNetwork(this.activeNetworkName);
         this.activeNetworkName = null;

         if (this.activeElement != null) {
            releaseAdapter(this.activeElement);
            this.activeElement = null;
         }
      }

      ((ShowState) this.showState).updateShowState(false, null, null);
   }

   /**
    * Throws CappingError when a show now would come within the config's minimum interval or the
    * impression cooldown; a show stamps the start of a new interval, a readiness question does not.
    */
   public final void checkCapping(boolean stamp) throws CappingError {
      // make sure ad isn't showing too often
      final long currentShowTime = System.currentTimeMillis();
      // With no config loaded, neither the interval nor its stamp applies.
      final ServerConfig intervalInfo = configSource.getValue(true, true);
      if (intervalInfo != null) {
         // in case of system time changes
         if (currentShowTime < lastShowTime) {
            lastShowTime = 0; // effectively bypass minimum interval
         }

         // Example: lastShowTime 100000 and minShowIntervalMs 30000 mean a show at 125000 throws
         // and one at 130000 passes.
         if (currentShowTime < (lastShowTime + intervalInfo.minShowIntervalMs)) {
            throw new CappingError(intervalInfo.minShowIntervalMs);
         }

         // Only a real show stamps the interval; isCapped passes false so asking does not consume
         // it.
         if (stamp) {
            lastShowTime = System.currentTimeMillis();
         }
      }

      // check for a minimum interval since the last impression
      final ServerConfig cooldownInfo = configSource.getValue(true, true);
      if (cooldownInfo != null) {
         // A cooldown of zero or less disables this check.
         long cooldown = cooldownInfo.impressionCooldown;
         if (cooldownInfo != null && cooldown > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            long lastImpressionTime = impressionHistory.getLastImpressionTime(AdFormat.INTERSTITIAL);
            // An impression time later than now, as after a clock change, is ignored. With a last
            // impression at 50000 and a cooldown of 10000, now 55000 throws and now 60000 passes.
            if (lastImpressionTime <= currentTimeMillis && cooldown + lastImpressionTime > currentTimeMillis) {
               throw new CappingError(cooldown);
            }
         }
      }
   }

   /** Whether a show now would be refused by the minimum interval or the impression cooldown. */
   public final boolean isCapped() {
      try {
         // Asks without stamping, so calling it does not move lastShowTime.
         checkCapping(false);
         return false;
      } catch (CappingError capped) {
         return true;
      }
   }

   public final void show(boolean reportFailure, boolean isUserAction) throws SdkError {
      Activity hostingActivity = SdkContext.currentActivity;
      // Only a warning; the show still goes ahead with this activity.
      if (hostingActivity != null && (hostingActivity.isFinishing() || hostingActivity.isDestroyed())) {
         Logger.log(Logger.LogLevel.WARNING, "Activity provided in show is finishing or destroyed. This may cause networks to fail to show an ad.", new Object[0]);
      }

      // User-initiated shows skip both interval and cooldown checks and do not stamp lastShowTime
      // here.
      if (!isUserAction) {
         checkCapping(true);
      }

      final MediationRequest networkActive;
      try {
         // Same recovery as validateShow: reload, then rethrow so the caller sees the missing
         // request.
         networkActive = getCurrentRequest();
      } catch (NoCurrentRequestError cachingError) {
         Logger.log(Logger.LogLevel.WARNING, "Previous network is still on screen or did not finish properly. Requesting new ad.", new Object[0]);
         reload(null, false);
         throw cachingError;
      }

      // This comes after capping, which silently passes when no config is loaded, so a missing
      // config surfaces here.
      if (configSource.getValue(true, true) == null) {
         throw new ConfigNotLoadedError();
      }

      NetworkAdapter shownAdapter = null;
      SdkError showFailure = null;

      final NetworkOrderIterator networkOrder = networkActive.iterateNetworks();
      try {
         // Ends at the first adapter that shows, when entries run out, or when ShowFailedException
         // leaves the loop.
         while (shownAdapter == null && networkOrder.hasNext()) {
            final AppEntry element = networkOrder.nextElement();
            shownAdapter = showNetworkOrderElement(element);
            // An ad that failed while showing was not shown: its entry ends, and its error is the
            // show's unless a later ad shows.
            if (shownAdapter == null && element.adapter.showFailure != null) {
               networkOrder.unavailableNetworks.add(element);
               showFailure = element.adapter.showFailure;
            }

            if (shownAdapter != null) {
               RequestListener requestListener = networkActive.listener;
               // Attempt duration is passed only when the request has a listener, otherwise null.
               showTracker.trackShow(
                       networkActive, shownAdapter,
                       requestListener == null ? null : ((WaterfallRequestListener) requestListener).getNetworkAttempt(element).getDuration(),
                       element.bidInfo);
               ImpressionHistory history = impressionHistory;
               String networkName = element.getDisplayName();
               // Recording the impression and clearing the pending network happen together under
               // the history lock.
               history.lock.lock();
               history.recordImpression(networkName, AdFormat.INTERSTITIAL, System.currentTimeMillis());
               history.setPendingNetwork(AdFormat.INTERSTITIAL, null);
               history.lock.unlock();
               ServerConfig adInfo = configSource.getValue(true, true);
               // A missing config counts as not reporting the shown network.
               if (adInfo == null ? false : adInfo.reportShownNetwork) {
                  DeviceUtils.registerShownAd(element.name, element.placementId);
               }
            }
         }
      } catch (ShowFailedException ignored) {
      }

      // cancel ad requests for unavailable networks
      if (networkOrder.unavailableNetworks.size() > 0) {
         // Entries that failed while showing are cancelled even when a later entry did show.
         cancelRequests(networkActive, networkOrder.unavailableNetworks);
      }

      if (shownAdapter != null) {
         // On success, the SHOW event is closed and the request is finished with the adapter that
         // showed.
         this.eventTracker.finishEvent(AdEvent.SHOW, networkActive);
         Logger.log(Logger.LogLevel.INFO, new ShownAdMessage(AdFormat.INTERSTITIAL, shownAdapter).describe(), new Object[0]);
         finishRequest(networkActive, shownAdapter);
         return;
      }

      // An error from an entry that failed while showing takes precedence over the caching and
      // no-fill outcomes; SHOW is closed and marked failed.
      if (showFailure != null) {
         this.eventTracker.finishEvent(AdEvent.SHOW, networkActive);
         this.eventTracker.failEvent(AdEvent.SHOW, networkActive);
         throw showFailure;
      }

      // With the waterfall still running, a later network may yet fill, so CurrentlyCachingError is thrown
      // instead of NoFillError; the SHOW event is closed only when reportFailure is set.
      if (!((WaterfallRequestListener) networkActive.listener).isWaterfallFinished()) {
         // Entries marked unavailable in this pass are handed back to the listener to retry.
         if (networkOrder.unavailableNetworks.size() > 0) {
            ((WaterfallRequestListener) networkActive.listener).retryUnavailable();
         }

         if (reportFailure) {
            this.eventTracker.finishEvent(AdEvent.SHOW, networkActive);
         }

         throw new CurrentlyCachingError();
      }

      // Waterfall finished and nothing shown: SHOW is closed and failed, and the caller gets
      // NoFillError.
      this.eventTracker.finishEvent(AdEvent.SHOW, networkActive);
      this.eventTracker.failEvent(AdEvent.SHOW, networkActive);
      throw new NoFillError();
   }

   /**
    * Returns the shown adapter, or null when the adapter threw NetworkNotReadyError so the
    * caller tries the next element. AdapterShowException and any other Throwable end the waterfall
    * with ShowFailedException instead.
    */
   public NetworkAdapter showNetworkOrderElement(final AppEntry element) throws ShowFailedException {
      boolean success = true;
      try {
         NetworkAdapter adapter = element.adapter;
         // element.adapter is already typed NetworkAdapter, so this test is false only for a null
         // adapter.
         if (adapter instanceof NetworkAdapter) {
            ((NetworkAdapter) adapter).attachManager(this);
         }
         ShowableAdapter showableAdapter = (ShowableAdapter) element.adapter;
         showableAdapter.setActivity(SdkContext.currentActivity);
         element.adapter.get().attach(SdkContext.currentActivity);
         // The active network is recorded only if show() returns without throwing.
         showableAdapter.show();

         // if this succeeds, then we handle cleanup via onAdHidden
         this.activeNetworkName = element.name;
         // Stored so onCurrentAdHidden can tell whether the hidden adapter is still the active
         // one.
         this.activeElement = element.adapter;

         element.getDisplayName();
         adapter = element.adapter;
         return adapter;
      } catch (NetworkNotReadyError e) {
         e.log(Logger.LogLevel.ERROR);
         // Not-ready is reported and clears success, so null is returned and the loop tries the
         // next entry.
         ErrorReporter.report("AbstractShowableNetworkMediationManager.showNetworkOrderElement", element.name, AdFormat.INTERSTITIAL, null, e);
         success = false;
      } catch (AdapterShowException e2) {
         e2.log(Logger.LogLevel.ERROR);
         // This path aborts the show without deactivating the adapter or reloading.
         throw new ShowFailedException();
      } catch (Throwable th) {
         Object[] objArr = {element.getDisplayName(), th};
         Logger.log(Logger.LogLevel.ERROR, "Error caught while displaying ad from network '%s'. Impression has been dismissed.", objArr);
         ErrorReporter.report("AbstractNetworkMediationManager.show", element.name, AdFormat.INTERSTITIAL, null, th);
      }
      // Only the NetworkNotReadyError path clears success; every other throwable falls through
      // to deactivate this adapter, reload, and abort the show.
      if (!success) {
         return null;
      }

      try {
         // The adapter that threw is deactivated and a new load is started. A failure during this
         // step is only reported, so ShowFailedException still follows.
         networkDeactivator.deactivateAdapter(element.adapter);
         reload(null, false);
      } catch (Throwable th2) {
         Object[] objArr2 = new Object[1];
         objArr2[0] = th2;
         ErrorReporter.report("AbstractShowableNetworkMediationManager.showNetworkOrderElement", element.name, AdFormat.INTERSTITIAL, null, th2);
      }

      throw new ShowFailedException();
   }
}
