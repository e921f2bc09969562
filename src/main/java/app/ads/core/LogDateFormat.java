package app.ads.core;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared date and time format (day/month/year hours:minutes:seconds).
 */
public final class LogDateFormat {
	/**
	 * An instance of date format
	 */
	public static final SimpleDateFormat format;

	static {
		// SimpleDateFormat is not thread-safe, so concurrent callers sharing this instance must
		// synchronize.
		format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
	}
}
