// Stand-in for Google Mobile Ads' marker of a legacy mediation extras type.
package ads.mediation.core.listener;

public interface ResourceListener {
}
