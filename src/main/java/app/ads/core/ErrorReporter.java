package app.ads.core;

import ad.banner.show.ConfigStore;
import ad.model.ActionKinds;
import ad.model.ActionKinds.AdEvent;
import ads.markup.BannerAd;
import ads.request.EventReport;
import app.ads.network.BannerAdSize;
import app.ads.network.markup.rtb.RtbResource;
import app.ads.sdk.model.format.AdFormat;
import app.ads.sdk.model.format.AdFormatEntry;

/**
 * Reports ad errors by sending an {@link EventReport}, as far as
 * {@link AdShowLimiter} allows it.
 * 
 * @see EventReport
 */
public class ErrorReporter {
	private static ConfigStore configStore = ConfigStore.getInstance();
	public static boolean disabled = false;
	
	public static void report(String errorMessage, BannerAd info, BannerAdSize size, Throwable throwable) {
		// Banner reports are tagged "RTB" as poid and use the placement carried by the banner
		// size; bidding is left null.
		report(errorMessage, "RTB", AdFormat.BANNER, size.placement, null, info, throwable);
	}
	
	public static void report(String errorMessage, AdFormat adFormat, AdFormatEntry placement, Throwable throwable) {
		report(errorMessage, adFormat, placement, null, throwable);
	}
	
	public static void report(String errorMessage, AdFormat adFormat, AdFormatEntry placement, Boolean bidding, Throwable throwable) {
		report(errorMessage, null, adFormat, placement, bidding, null, throwable);
	}
	
	public static void report(String errorMessage, RtbResource info, Throwable throwable) {
		// Interstitial markup reports are always tagged "RTB" with bidding false and no placement.
		report(errorMessage, "RTB", AdFormat.INTERSTITIAL, null, Boolean.FALSE, info, throwable);
	}
	
	/**
	 * Reports an ad error without a poid or placement.
	 * @param adFormat the ad format
	 * @param throwable the error to report
	 */
	public static void report(String errorMessage, AdFormat adFormat, Throwable throwable) {
		report(errorMessage, adFormat, null, throwable);
	}

	/**
	 * Reports an ad error for a poid without a placement.
	 * @param adFormat the ad format
	 * @param poid the poid
	 * @param throwable the error to report
	 */
	public static void report(String errorMessage, String poid, AdFormat adFormat, Throwable throwable) {
		report(errorMessage, poid, adFormat, null, throwable);
	}

	public static void report(String errorMessage, String poid, AdFormat adFormat, AdFormatEntry placement, Throwable throwable) {
		report(errorMessage, poid, adFormat, placement, null, null, throwable);
	}

	public static void report(String errorMessage, String poid, AdFormat adFormat, AdFormatEntry placement, Boolean bidding, RtbResource info, Throwable throwable) {
		// Once disabled, every overload returns here without sending or counting anything.
		if (disabled) {
			return;
		}
		
		try {
			AdShowLimiter adShowLimiter = AdShowLimiter.getInstance();

			// A report is sent only while the limiter still allows an Event SHOW action under the
			// stored configuration value.
			if (adShowLimiter.canShow(configStore.getValue(true, true), ActionKinds.Event, AdEvent.SHOW)) {

				EventReport request = new EventReport();
				// The message field always holds this fixed text; the caller's message travels as
				// the error code.
				request.errorMessage = "UNKNOWN_EXCEPTION";
				request.errorCode = errorMessage;
				request.reason = AdProcessUtils.stackTraceOf(throwable); 
				request.cachedFormat = adFormat;
				request.adFormatEntry = placement;
				request.adRequested = bidding;
				request.name = poid;
				request.info = info;
				request.send();
			}

			// The show is recorded even when canShow refused, so every attempt counts toward the
			// limit, not only sent reports.
			adShowLimiter.markShown(ActionKinds.Event, AdEvent.SHOW);
		} catch(Throwable silenced) {
			Logger.log(Logger.LogLevel.ERROR, "ErrorReportingHelper.report", new Object[]{silenced});
		}
	}
}
