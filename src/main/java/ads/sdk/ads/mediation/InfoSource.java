package ads.sdk.ads.mediation;

/**
 * Where the ads are requested from (the activity), sent with the network-order request.
 */
public final class InfoSource {
    /**
     * Plain mutable field, null until assigned.
     */
    public String activityName;
}
