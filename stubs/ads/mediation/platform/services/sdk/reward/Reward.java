// Stand-in for Google Mobile Ads' reward earned by watching a rewarded video.
package ads.mediation.platform.services.sdk.reward;

public class Reward {
}
