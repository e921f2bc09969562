// Stand-in for Google Mobile Ads' rewarded listener held by a mediation adapter.
package ads.mediation.platform.services.sdk.reward.bridge;

public interface RewardedAdapterListener {
}
