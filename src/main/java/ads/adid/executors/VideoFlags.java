/*
 * Defines a boolean flag for video metric reporting, off by default.
 */
package ads.adid.executors;

public final class VideoFlags {
    public static Flag<Boolean> metricReportingEnabled = Flag.define("gads:video:metric_reporting_enabled", false);
}
