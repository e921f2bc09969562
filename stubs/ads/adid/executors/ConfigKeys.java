// Stand-in for Google Mobile Ads' flags of the ad-id signal.
package ads.adid.executors;

public final class ConfigKeys {
    public static final Flag<Boolean> ENABLE_AD_ID_SIGNAL = Flag.define("gads:ad_id_signal:enabled", true);
    public static final Flag<Long> AD_ID_TIMEOUT_MS = Flag.define("gads:ad_id_signal:timeout_ms", 2000L);
}
