/*
 * Bridges Unity Ads SDK callbacks to the app's mediation listeners. Containers registered through
 * addListener live in one set guarded by the class-wide lock. Placement callbacks find their
 * container by placement id through findListener. A click, start or finish is forwarded to the
 * container's InterstitialEventListener as left-application, opened or closed, and a ready
 * callback goes to the container's notifyLoaded. SDK errors have no placement, so they reach every
 * registered container as failed-to-show, while state changes re-query the SDK and may report no
 * inventory. Each path catches Throwable, logs it and reports it instead of throwing back into the
 * SDK.
 */
package adapters.unityads;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import app.ads.network.mediation.AdListenerContainer;
import app.ads.network.mediation.AdAdapter;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdLoadError.ErrorType;
import app.ads.sdk.model.format.AdFormat;
import app.ads.core.ErrorReporter;
import app.ads.core.Logger;
import app.ads.core.Logger.LogLevel;
import app.ads.sdk.network.interstitial.InterstitialEventListener;

import java.util.HashSet;
import java.util.Set;

public class UnityAdsListenerAdapter implements IUnityAdsExtendedListener {
	
	/**
	 * Add, remove, findListener and the error broadcast all lock on UnityAdsListenerAdapter.class,
	 * because HashSet is not thread-safe.
	 */
	public Set<AdListenerContainer> listeners = new HashSet<AdListenerContainer>();
	
	public final void removeListener(AdListenerContainer container) {
		
		synchronized (UnityAdsListenerAdapter.class) {
		
			listeners.remove(container);
		}
	}
	
	public final void addListener(AdListenerContainer container) {
		
		synchronized (UnityAdsListenerAdapter.class) {
			
			listeners.add(container);
		}
	}
	

	@Override
	public void onUnityAdsClick(String placementId) {
		
		try {
		
			AdListenerContainer container = findListener(placementId);
			// The listener is cast to InterstitialEventListener and the ad to AdAdapter; other types
			// throw and are reported.
			if(container != null && container.listener != null)
				((InterstitialEventListener) container.listener).onAdLeftApplication((AdAdapter) container.ad);
		
		} catch(Throwable t) {
			
			// The throwable is the logger's single argument and is reported with no ad format;
			// every handler here uses this same pattern.
			Object[] args = new Object[1];
			args[0] = t;
			Logger.log(LogLevel.ERROR, "UnityAdsListenerAdapter.onUnityAdsClick", args);

			ErrorReporter.report("UnityAdsListenerAdapter.onUnityAdsClick", (AdFormat) null, t);
		}
	}

	
	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
		
		try {
		
			// Errors not named in the switch stay UNKNOWN; only NOT_INITIALIZED and
			// INVALID_ARGUMENT become INTEGRATION.
			ErrorType errorType = ErrorType.UNKNOWN;
			
			switch(error) {
			
			case INITIALIZE_FAILED:
			case VIDEO_PLAYER_ERROR:
			case INIT_SANITY_CHECK_FAIL:
			case AD_BLOCKER_DETECTED:
			case FILE_IO_ERROR:
			case DEVICE_ID_ERROR:
			case SHOW_ERROR:
			case INTERNAL_ERROR:
				errorType = ErrorType.UNKNOWN;
				break;
				
			case NOT_INITIALIZED:
			case INVALID_ARGUMENT:
				errorType = ErrorType.INTEGRATION;
				break;
			}
	
			// Each registered container gets its own AdLoadError and onAdFailedToShow, and the
			// loop holds the lock so add or remove cannot change the set mid-iteration.
			synchronized (UnityAdsListenerAdapter.class) {
				
				for(AdListenerContainer container : listeners) {
					
					// Example: INVALID_ARGUMENT with message "bad id" gives "INVALID_ARGUMENT -
					// bad id".
					String msg = error.name() + " - " + message;
	
					AdLoadError e = new AdLoadError(container.ad, errorType, msg);
					
					if(container.listener != null)
						((InterstitialEventListener) container.listener).onAdFailedToShow((AdAdapter) container.ad, e);
				}
			}
			
		} catch(Throwable t) {
			
			Object[] args = new Object[1];
			args[0] = t;
			Logger.log(LogLevel.ERROR, "UnityAdsListenerAdapter.onUnityAdsError", args);

			ErrorReporter.report("UnityAdsListenerAdapter.onUnityAdsError", (AdFormat) null, t);
		}
	}


	@Override
	public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
		
		try {
		
			// Unknown placements are ignored; the finish state is not passed on, so every outcome
			// reaches onAdClosed.
			AdListenerContainer container = findListener(placementId);
			if(container == null)
				return;
			
			UnityAds.FinishState completed = UnityAds.FinishState.COMPLETED;
			if(container.listener != null)
				((InterstitialEventListener) container.listener).onAdClosed(container.ad);
		
		} catch(Throwable t) {
			
			Object[] args = new Object[1];
			args[0] = t;
			Logger.log(LogLevel.ERROR, "UnityAdsListenerAdapter.onUnityAdsFinish", args);

			ErrorReporter.report("UnityAdsListenerAdapter.onUnityAdsFinish", (AdFormat) null, t);
		}
	}


	@Override
	public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState,
			UnityAds.PlacementState newState) {
		
		// The old and new states are not used; checkPlacementState reads the current state from
		// the SDK again and catches its own errors.
		checkPlacementState(placementId);
	}


	@Override
	public void onUnityAdsReady(String placementId) {
		
		try {
		
			AdListenerContainer container = findListener(placementId);
			if(container == null)
				return;
			
			// Readiness is signalled through the container's notifyLoaded rather than through the
			// interstitial listener.
			container.notifyLoaded();
		
		} catch(Throwable t) {
			
			Object[] args = new Object[1];
			args[0] = t;
			Logger.log(LogLevel.ERROR, "UnityAdsListenerAdapter.onUnityAdsReady", args);

			ErrorReporter.report("UnityAdsListenerAdapter.onUnityAdsReady", (AdFormat) null, t);
		}
	}


	@Override
	public void onUnityAdsStart(String placementId) {

		try {

			AdListenerContainer container = findListener(placementId);
			if(container == null)
				return;
			
			if(container.listener != null)
				((InterstitialEventListener) container.listener).onAdOpened();
			
		} catch(Throwable t) {
			
			Object[] args = new Object[1];
			args[0] = t;
			Logger.log(LogLevel.ERROR, "UnityAdsListenerAdapter.onUnityAdsStart", args);

			ErrorReporter.report("UnityAdsListenerAdapter.onUnityAdsStart", (AdFormat) null, t);
		}		
	}
	
	
	public final AdListenerContainer findListener(String placementId) {
		
		// A null id cannot match, and returning early avoids calling equals on null.
		if(placementId == null)
			return null;
		
		try {
		
			synchronized (UnityAdsListenerAdapter.class) {
				
				// The first container whose placementId equals the id is returned. If two
				// containers share an id, HashSet order decides which one, and containers with a
				// null placementId never match.
				for(AdListenerContainer container : listeners) {
					if(placementId.equals(container.placementId))
						return container;
				}
			}
			
		} catch(Throwable t) {
			
			Object[] args = new Object[1];
			args[0] = t;
			Logger.log(LogLevel.ERROR, "UnityAdsListenerAdapter.getAdListenerContainer", args);

			ErrorReporter.report("UnityAdsListenerAdapter.getAdListenerContainer", (AdFormat) null, t);
		}
		
		// Null means no container matched or the lookup threw.
		return null;
	}


	// Reports missing inventory when a live placement becomes disabled or has no fill
	public final void checkPlacementState(String placementId) {
		
		try {
			
			AdListenerContainer container = findListener(placementId);
			if(container == null)
				return;
			
			// An ad of another type throws ClassCastException here, which is caught and reported
			// below; destroyed adapters are skipped so no error reaches them.
			if(((UnityAdsInterstitialAdapter) (UnityAdsInitConfigSource) container.ad).destroyed)
				return;
			
			UnityAds.PlacementState placementState = UnityAds.getPlacementState(placementId);
			if(placementState == null)
				return;
			
			// NO_FILL and DISABLED become a NO_MORE_INVENTORY error through the container's
			// onError, and any other state, such as READY, is ignored.
			switch (placementState) {
			
				case NO_FILL:
				case DISABLED:
					ErrorType error = ErrorType.NO_MORE_INVENTORY;
					container.onError(new AdLoadError(container.ad, error));
					break;
				default:
					break;
			}
	
		} catch(Throwable t) {
		
			Object[] args = new Object[1];
			args[0] = t;
			Logger.log(LogLevel.ERROR, "UnityAdsListenerAdapter.checkPlacementState", args);

			ErrorReporter.report("UnityAdsListenerAdapter.checkPlacementState", (AdFormat) null, t);
		}
	}
}
