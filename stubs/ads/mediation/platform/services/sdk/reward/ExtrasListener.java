// Stand-in for Google Mobile Ads' listener of a rewarded ad's extras.
package ads.mediation.platform.services.sdk.reward;

public abstract class ExtrasListener {
    public abstract void onExtrasChanged();
}
